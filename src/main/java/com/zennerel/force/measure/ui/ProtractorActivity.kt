package com.zennerel.force.measure.ui

import androidx.appcompat.app.AppCompatActivity

/** The 量角器 screen of the tool page. */
class ProtractorActivity : AppCompatActivity()
