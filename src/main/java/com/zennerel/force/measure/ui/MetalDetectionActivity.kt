/*
 * Shows the strength of the magnetic field read from the magnetometer, listening only between
 * onResume and onPause.
 */
package com.zennerel.force.measure.ui

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.solroto.base.binding.BindingActivity
import com.zennerel.force.R
import com.zennerel.force.databinding.ActivityMetalDetectionBinding
import kotlin.math.sqrt

/** The 金属探测 screen of the tool page: the magnetic field strength from the magnetometer in µT. */
class MetalDetectionActivity : BindingActivity<ActivityMetalDetectionBinding>(), SensorEventListener {
    private val sensors get() = getSystemService(SensorManager::class.java)

    override fun onResume() {
        super.onResume()
        sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI)
    }

    override fun onPause() {
        super.onPause()
        sensors.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        // The field's magnitude is the length of its three-axis vector: x = 30, y = 40 and z = 0
        // µT give 50 µT, which the format string puts into the text.
        binding.metalTv.text = getString(R.string.measure_metal, sqrt(x * x + y * y + z * z))
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
