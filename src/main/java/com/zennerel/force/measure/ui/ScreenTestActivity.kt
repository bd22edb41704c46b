/*
 * Fills the screen with a solid test colour while the system bars are hidden, and each tap steps
 * to the next colour.
 */
package com.zennerel.force.measure.ui

import android.graphics.Color
import android.os.Bundle
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.solroto.base.binding.BindingActivity
import com.zennerel.force.databinding.ActivityScreenTestBinding

/** The 屏幕检测 screen of the tool page: each tap fills the screen with the next solid colour. */
class ScreenTestActivity : BindingActivity<ActivityScreenTestBinding>() {
    private val colors = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK)
    private var index = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.screenTv.setOnClickListener {
            // index starts at -1, so the first tap shows red, and after black the modulo wraps
            // back to red.
            index = (index + 1) % colors.size
            it.setBackgroundColor(colors[index])
            binding.screenTv.text = ""
        }
    }

    override fun initImmersionBar(immersionBar: ImmersionBar?) {
        immersionBar?.hideBar(BarHide.FLAG_HIDE_BAR)?.init()
    }
}
