/*
 * Shows a camera's live picture on a SurfaceView. The callbacks registered in init open the first
 * camera matching facing once the surface has a size, and release it when the surface is
 * destroyed; if no camera matches, nothing opens.
 */
package com.zennerel.force.measure.custom

import android.content.Context
import android.hardware.Camera
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView

/** The picture of the camera facing [facing], shown while the surface lives. */
@Suppress("DEPRECATION")
class CameraPreview(context: Context, attrs: AttributeSet? = null) : SurfaceView(context, attrs), SurfaceHolder.Callback {
    var facing = Camera.CameraInfo.CAMERA_FACING_BACK
    private var camera: Camera? = null

    init {
        holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {}

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        val info = Camera.CameraInfo()
        // firstOrNull stops at the first match, so info still holds that camera's data for the
        // orientation used below.
        val id = (0 until Camera.getNumberOfCameras()).firstOrNull { Camera.getCameraInfo(it, info); info.facing == facing } ?: return
        val cam = camera ?: Camera.open(id).also { camera = it }
        cam.stopPreview()
        cam.setPreviewDisplay(holder)
        // the screens stay in portrait: turn the sensor's picture upright
        cam.setDisplayOrientation(if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) (360 - info.orientation) % 360 else info.orientation)
        cam.startPreview()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera?.release()
        // Clearing the field makes the next surfaceChanged open a camera again; otherwise the open
        // camera is reused, even if facing has changed since.
        camera = null
    }
}
