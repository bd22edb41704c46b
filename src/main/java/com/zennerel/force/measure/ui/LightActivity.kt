/*
 * Turns the camera flash on and off as a torch. onCreate picks the first camera that reports a
 * flash, and a tap on the text toggles it through set, which keeps the on flag and the label in
 * step. onDestroy switches the torch off if this screen left it on.
 */
package com.zennerel.force.measure.ui

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import com.solroto.base.binding.BindingActivity
import com.zennerel.force.R
import com.zennerel.force.databinding.ActivityLightBinding

/** The 手电筒 screen of the tool page: a tap turns the camera's torch on or off; it goes off when the screen closes. */
class LightActivity : BindingActivity<ActivityLightBinding>() {
    private val cameras get() = getSystemService(CameraManager::class.java)
    private var torch: String? = null
    private var on = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no camera that has a flash, torch stays null, so taps do nothing and the label says
        // there is none.
        torch = cameras.cameraIdList.firstOrNull { cameras.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true }
        binding.lightTv.setText(if (torch == null) R.string.measure_light_none else R.string.measure_light_off)
        binding.lightTv.setOnClickListener { torch?.let { set(it, !on) } }
    }

    private fun set(id: String, value: Boolean) {
        cameras.setTorchMode(id, value)
        on = value
        binding.lightTv.setText(if (on) R.string.measure_light_on else R.string.measure_light_off)
    }

    override fun onDestroy() {
        torch?.takeIf { on }?.let { set(it, false) }
        super.onDestroy()
    }
}
