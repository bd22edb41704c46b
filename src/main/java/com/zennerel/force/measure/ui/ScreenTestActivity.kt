package com.zennerel.force.measure.ui

import androidx.appcompat.app.AppCompatActivity

/** The 屏幕检测 screen of the tool page. */
class ScreenTestActivity : AppCompatActivity()
