package com.zennerel.force.measure.ui

import androidx.appcompat.app.AppCompatActivity

/** The 手电筒 screen of the tool page. */
class LightActivity : AppCompatActivity()
