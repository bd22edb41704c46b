/*
 * Drives the compass screen from two sources that start in onResume and stop in onPause. Rotation
 * vector readings become a heading for the dial, its degree text and a direction name. GPS fixes
 * fill the longitude and latitude texts. Without fine location permission the screen shows
 * quanxianTv and asks for no fixes.
 */
package com.zennerel.force.measure.ui

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.view.View
import androidx.core.content.ContextCompat
import com.solroto.base.binding.BindingActivity
import com.zennerel.force.R
import com.zennerel.force.databinding.FragmentCompassBinding

/**
 * The 指南针 screen of the tool page: the heading from the rotation vector sensor on CompassView, in
 * degrees and as a direction name, and the longitude and latitude where location is granted.
 */
class CompassActivity : BindingActivity<FragmentCompassBinding>(), SensorEventListener, LocationListener {
    private val sensors get() = getSystemService(SensorManager::class.java)
    private val locations get() = getSystemService(LocationManager::class.java)
    /**
     * Scratch arrays reused for every reading: a 3 by 3 rotation matrix and the azimuth, pitch and
     * roll in radians.
     */
    private val matrix = FloatArray(9)
    private val orientation = FloatArray(3)

    override fun onResume() {
        super.onResume()
        sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR), SensorManager.SENSOR_DELAY_UI)
        val granted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        binding.quanxianTv.visibility = if (granted) View.GONE else View.VISIBLE
        if (granted) {
            // The last known fix fills the texts at once. Updates follow at most once a second,
            // with no minimum distance.
            locations.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let(::onLocationChanged)
            locations.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, this)
        }
    }

    override fun onPause() {
        super.onPause()
        sensors.unregisterListener(this)
        locations.removeUpdates(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        SensorManager.getRotationMatrixFromVector(matrix, event.values)
        SensorManager.getOrientation(matrix, orientation)
        // Azimuth arrives as -180..180 degrees; adding 360 and taking the remainder maps -90 to
        // 270 and keeps 45 at 45.
        val degree = (Math.toDegrees(orientation[0].toDouble()).toFloat() + 360) % 360
        binding.compassPointer.degree = degree
        // Rounding can reach 360, as 359.6 does, so the remainder shows it as 0.
        binding.duTv.text = getString(R.string.measure_degree, Math.round(degree) % 360)
        // Shifting by 22.5 centres each of eight 45° sectors on its direction. 350 gives 372.5 /
        // 45 = 8, which wraps to index 0, and 100 gives index 2; the array needs at least eight
        // entries.
        binding.fangxiangTv.text = resources.getStringArray(R.array.measure_directions)[((degree + 22.5f) / 45).toInt() % 8]
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onLocationChanged(location: Location) {
        // onResume also calls this directly with the last known fix.
        binding.jingdu.text = getString(R.string.measure_longitude, location.longitude)
        binding.weidu.text = getString(R.string.measure_latitude, location.latitude)
    }
}
