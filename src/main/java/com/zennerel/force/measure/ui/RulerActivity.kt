package com.zennerel.force.measure.ui

import androidx.appcompat.app.AppCompatActivity

/** The 直尺 screen of the tool page. */
class RulerActivity : AppCompatActivity()
