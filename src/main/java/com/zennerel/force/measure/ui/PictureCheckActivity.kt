package com.zennerel.force.measure.ui

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.solroto.base.binding.BindingActivity
import com.zennerel.force.R
import com.zennerel.force.databinding.ActivityPictureCheckBinding
import kotlin.math.atan2

/**
 * The 挂画校准 screen of the tool page: over the back camera's picture a line that the accelerometer
 * keeps level, and its angle to the screen's edge.
 */
class PictureCheckActivity : BindingActivity<ActivityPictureCheckBinding>(), SensorEventListener {
    private val sensors get() = getSystemService(SensorManager::class.java)

    override fun onResume() {
        super.onResume()
        sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)
    }

    override fun onPause() {
        super.onPause()
        sensors.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // gravity's direction in the screen's plane: the phone turned clockwise turns the level line back
        val angle = Math.toDegrees(atan2(event.values[0], event.values[1]).toDouble()).toFloat()
        binding.levelLine.rotation = angle
        binding.angleTv.text = getString(R.string.measure_angle, angle)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
