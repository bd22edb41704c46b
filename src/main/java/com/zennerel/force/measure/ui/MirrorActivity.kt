package com.zennerel.force.measure.ui

import android.hardware.Camera
import android.os.Bundle
import com.solroto.base.binding.BindingActivity
import com.zennerel.force.databinding.ActivityMirrorBinding

/** The 镜子 screen of the tool page: the front camera's picture. */
@Suppress("DEPRECATION")
class MirrorActivity : BindingActivity<ActivityMirrorBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.preview.facing = Camera.CameraInfo.CAMERA_FACING_FRONT
    }
}
