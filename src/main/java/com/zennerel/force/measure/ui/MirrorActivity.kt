package com.zennerel.force.measure.ui

import androidx.appcompat.app.AppCompatActivity

/** The 镜子 screen of the tool page. */
class MirrorActivity : AppCompatActivity()
