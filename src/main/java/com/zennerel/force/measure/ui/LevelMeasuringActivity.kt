package com.zennerel.force.measure.ui

import androidx.appcompat.app.AppCompatActivity

/** The 水平仪 screen of the tool page. */
class LevelMeasuringActivity : AppCompatActivity()
