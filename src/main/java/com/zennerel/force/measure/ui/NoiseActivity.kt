package com.zennerel.force.measure.ui

import androidx.appcompat.app.AppCompatActivity

/** The 噪音测试 screen of the tool page. */
class NoiseActivity : AppCompatActivity()
