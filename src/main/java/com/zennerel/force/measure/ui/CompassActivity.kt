package com.zennerel.force.measure.ui

import androidx.appcompat.app.AppCompatActivity

/** The 指南针 screen of the tool page. */
class CompassActivity : AppCompatActivity()
