package com.zennerel.force.measure.ui

import androidx.appcompat.app.AppCompatActivity

/** The 挂画校准 screen of the tool page. */
class PictureCheckActivity : AppCompatActivity()
