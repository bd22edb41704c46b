/*
 * Opens each measuring screen from the tool page and feeds it fake hardware through Robolectric's
 * shadows: sensors, cameras, microphone samples, location and torch state. Every test registers
 * its sensor or camera first and then calls open. Only after that is data pushed to the listeners
 * the screen registered. Each assertion reads the text or drawing the screen produced from one
 * known input.
 */
package com.zennerel.force.measure.ui

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.zennerel.force.R
import com.zennerel.force.Start
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/** Each tool screen opened from the tool page, fed through Robolectric's shadows, shows its reading. */
@RunWith(RobolectricTestRunner::class)
class MeasureScreensTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val sensors get() = shadowOf(app.getSystemService(SensorManager::class.java))
    private val start = Start()

    @Before
    fun grant() {
        // Granted before every test so that permission-guarded entries on the tool page open their
        // screens instead of stopping at an explanation dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * The boot and step order mirrors a user: consent must be accepted before the tool tab exists,
     * and the tool tab must be open before its entries can be tapped.
     */
    private fun open(entry: String) {
        start.boot()
        start.step("yesButton")
        start.step("tool")
        start.step(entry)
    }

    private fun text(id: Int) = start.top.findViewById<TextView>(id).text.toString()

    /**
     * Adds the sensor to the shadow manager, which must happen before open so the screen finds it
     * when it registers its listener.
     */
    private fun sensor(type: Int) = ShadowSensor.newInstance(type).also { sensors.addSensor(it) }

    private fun send(sensor: Sensor, vararg values: Float) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build())
    }

    /**
     * Registers a legacy camera id with its facing, and is called before open so the screen sees
     * the camera when it picks one.
     */
    private fun camera(id: Int, facing: Int) = ShadowCamera.addCameraInfo(id, Camera.CameraInfo().also { it.facing = facing })

    /** The surface appears, as the window would make it. */
    private fun showPreview() = shadowOf(start.top.findViewById<SurfaceView>(R.id.preview)).fakeSurfaceHolder.emitSurfaceChanged(0, 100, 100)

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun rulerTicksEachCentimetreOfTheDisplay() {
        open("zhichi_tv")
        val ruler = start.top.findViewById<View>(R.id.ruler)
        val bitmap = Bitmap.createBitmap(ruler.width, ruler.height, Bitmap.Config.ARGB_8888)
        ruler.draw(Canvas(bitmap))
        val pxPerCm = ruler.resources.displayMetrics.ydpi / 2.54f
        // At 160 dpi, for example, one centimetre is 160 / 2.54 ≈ 63 px, so row 63 should hold a
        // tick in the divider colour while row 66, 5% further down, is plain white background.
        assertEquals(app.getColor(R.color.commonColorDivider), bitmap.getPixel(1, Math.round(pxPerCm)))
        assertEquals(Color.WHITE, bitmap.getPixel(1, Math.round(pxPerCm * 1.05f)))
    }

    @Test
    fun protractorShowsTheAngleBetweenItsArmsOverTheBackCamera() {
        camera(0, Camera.CameraInfo.CAMERA_FACING_BACK)
        open("liangjiao_tv")
        showPreview()
        assertEquals(0, ShadowCamera.getLastOpenedCameraId())
        assertEquals("90.0°", text(R.id.angle_tv))
        // a touch up and left of the centre moves the upright arm to 135°
        val arms = start.top.findViewById<View>(R.id.arms)
        // MotionEvent coordinates are relative to the arms view, so half its width and height is
        // its centre. Because y grows downward, minus 100 in y is upward.
        arms.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, arms.width / 2f - 100, arms.height / 2f - 100, 0))
        assertEquals("135.0°", text(R.id.angle_tv))
    }

    @Test
    fun levelShowsTheTiltFromTheAccelerometer() {
        val accelerometer = sensor(Sensor.TYPE_ACCELEROMETER)
        open("shuipin_tv")
        // 4.905 is half of 9.81 and 8.496 is 9.81·cos 30°, so gravity splits as for a 30° tilt
        // along x with none along y; the first line holds the 30° reading and the second 0°.
        send(accelerometer, 4.905f, 0f, 8.496f)
        assertEquals("左右 30.0°\n前后 0.0°", text(R.id.level_tv))
    }

    @Test
    fun screenTestShowsTheNextColourOnEachTap() {
        open("pingmu_tv")
        start.step("screen_tv")
        assertEquals(Color.RED, (start.top.findViewById<View>(R.id.screen_tv).background as ColorDrawable).color)
        start.step("screen_tv")
        assertEquals(Color.GREEN, (start.top.findViewById<View>(R.id.screen_tv).background as ColorDrawable).color)
    }

    @Test
    fun noiseShowsTheMicrophoneLevelInDecibels() {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                // Every read fills the requested span with amplitude 1000 and reports all of it
                // read, so the level stays steady: 20·log10(1000) = 60 dB.
                audioData.fill(1000, offsetInShorts, offsetInShorts + sizeInShorts)
                return sizeInShorts
            }
        })
        open("fenbei_tv")
        // Advancing the main looper by one second lets the screen's periodic reading post its
        // text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("60 dB", text(R.id.noise_tv))
    }

    @Test
    fun metalDetectorShowsTheFieldStrength() {
        val magnetometer = sensor(Sensor.TYPE_MAGNETIC_FIELD)
        open("jinshu_tv")
        // The field magnitude is √(30² + 40² + 0²) = 50 µT, shown to one decimal.
        send(magnetometer, 30f, 40f, 0f)
        assertEquals("50.0 µT", text(R.id.metal_tv))
    }

    @Test
    fun pictureCheckTurnsItsLineLevelOverTheBackCamera() {
        camera(0, Camera.CameraInfo.CAMERA_FACING_BACK)
        val accelerometer = sensor(Sensor.TYPE_ACCELEROMETER)
        open("guahua_tv")
        showPreview()
        assertEquals(0, ShadowCamera.getLastOpenedCameraId())
        // the phone turned 30° clockwise
        send(accelerometer, -4.905f, 8.496f, 0f)
        assertEquals("-30.0°", text(R.id.angle_tv))
        assertEquals(-30f, start.top.findViewById<View>(R.id.level_line).rotation, 0.05f)
    }

    @Test
    fun flashlightTurnsTheTorchOnAndOff() {
        val cameras = shadowOf(app.getSystemService(CameraManager::class.java))
        // One camera2 device with a flash is enough for the torch, and its id "0" is the one whose
        // torch mode is read back.
        cameras.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics().also {
            shadowOf(it).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        })
        open("shoudian_tv")
        start.step("light_tv")
        assertEquals(true, cameras.getTorchMode("0"))
        assertEquals(app.getString(R.string.measure_light_on), text(R.id.light_tv))
        start.step("light_tv")
        assertEquals(false, cameras.getTorchMode("0"))
    }

    @Test
    fun compassShowsHeadingDirectionAndLocation() {
        val rotation = sensor(Sensor.TYPE_ROTATION_VECTOR)
        open("zhiananzhen_tv")
        // turned 90° clockwise from north about the vertical
        send(rotation, 0f, 0f, -0.7071068f, 0.7071068f)
        assertEquals("90°", text(R.id.du_tv))
        assertEquals("东", text(R.id.fangxiang_tv))
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.9042
            longitude = 116.4074
        })
        // The location update is delivered through the main looper, so the looper must be idled
        // before the longitude and latitude texts change.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("经度 116.4074", text(R.id.jingdu))
        assertEquals("纬度 39.9042", text(R.id.weidu))
        assertEquals(View.GONE, start.top.findViewById<View>(R.id.quanxian_tv).visibility)
    }

    @Test
    fun compassTellsWhenLocationIsNotGranted() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Built directly instead of through the tool page, so the denied permission reaches the
        // screen itself.
        val compass = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, compass.findViewById<View>(R.id.quanxian_tv).visibility)
    }

    @Test
    fun mirrorShowsTheFrontCamera() {
        camera(0, Camera.CameraInfo.CAMERA_FACING_BACK)
        camera(1, Camera.CameraInfo.CAMERA_FACING_FRONT)
        // With a back camera at id 0 and a front camera at id 1, the screen must pick the
        // front-facing one.
        open("jingzi_tv")
        showPreview()
        assertEquals(1, ShadowCamera.getLastOpenedCameraId())
    }
}
