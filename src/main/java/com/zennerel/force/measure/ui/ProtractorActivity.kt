package com.zennerel.force.measure.ui

import android.os.Bundle
import com.solroto.base.binding.BindingActivity
import com.zennerel.force.R
import com.zennerel.force.databinding.ActivityProtractorBinding

/** The 量角器 screen of the tool page: two arms moved by touch over the back camera's picture, the angle between them. */
class ProtractorActivity : BindingActivity<ActivityProtractorBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.arms.onAngle = { binding.angleTv.text = getString(R.string.measure_angle, it) }
        binding.arms.onAngle(binding.arms.angle)
    }
}
