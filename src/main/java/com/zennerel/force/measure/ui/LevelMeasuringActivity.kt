/*
 * Shows the phone's tilt, read from the accelerometer, as two angles in degrees. The listener is
 * registered in onResume and removed in onPause, so readings arrive only while the screen is in
 * front. Each reading is turned into roll and pitch and formatted into one text view.
 */
package com.zennerel.force.measure.ui

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.solroto.base.binding.BindingActivity
import com.zennerel.force.R
import com.zennerel.force.databinding.ActivityLevelMeasuringBinding
import kotlin.math.atan2
import kotlin.math.sqrt

/** The 水平仪 screen of the tool page: the tilt from the accelerometer, left-right and front-back, in degrees. */
class LevelMeasuringActivity : BindingActivity<ActivityLevelMeasuringBinding>(), SensorEventListener {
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
        val (x, y, z) = event.values
        // Each angle is atan2 of one axis against the combined length of the other two. Lying flat
        // (x = 0, y = 0, z = 9.81) gives 0° for both, and x = 9.81 alone gives a roll of 90°.
        val roll = Math.toDegrees(atan2(x, sqrt(y * y + z * z)).toDouble())
        val pitch = Math.toDegrees(atan2(y, sqrt(x * x + z * z)).toDouble())
        binding.levelTv.text = getString(R.string.measure_level, roll, pitch)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
