package com.zennerel.force.measure.ui

import com.solroto.base.binding.BindingActivity
import com.zennerel.force.databinding.ActivityRulerBinding

/** The 直尺 screen of the tool page: RulerView draws real centimetres from the display's density. */
class RulerActivity : BindingActivity<ActivityRulerBinding>()
