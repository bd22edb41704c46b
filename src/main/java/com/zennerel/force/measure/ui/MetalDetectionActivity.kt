package com.zennerel.force.measure.ui

import androidx.appcompat.app.AppCompatActivity

/** The 金属探测 screen of the tool page. */
class MetalDetectionActivity : AppCompatActivity()
