/*
 * Checks the tool tab of the main screen: the tool fragment and its native ad, that every entry
 * opens its measuring screen, and how a permission-guarded entry behaves while the permission is
 * missing. Each test boots, accepts consent and switches tabs, in that order, before touching an
 * entry.
 */
package com.zennerel.force.ui.tool

import android.Manifest
import android.app.Application
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.anythink.nativead.api.ATNativeAdView
import com.obrato.common_app.ui.main.MainActivity
import com.zennerel.force.R
import com.zennerel.force.Start
import com.zennerel.force.measure.ui.CompassActivity
import com.zennerel.force.measure.ui.LevelMeasuringActivity
import com.zennerel.force.measure.ui.LightActivity
import com.zennerel.force.measure.ui.MetalDetectionActivity
import com.zennerel.force.measure.ui.MirrorActivity
import com.zennerel.force.measure.ui.NoiseActivity
import com.zennerel.force.measure.ui.PictureCheckActivity
import com.zennerel.force.measure.ui.ProtractorActivity
import com.zennerel.force.measure.ui.RulerActivity
import com.zennerel.force.measure.ui.ScreenTestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ToolFragmentTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val start = Start()

    @Test
    fun toolTabShowsThePageWithItsAd() {
        start.boot()
        start.step("yesButton")
        start.step("tool")
        // The cast fails the test if the top screen is not the main activity.
        val main = start.top as MainActivity
        assertTrue(main.supportFragmentManager.findFragmentByTag("tool") is ToolFragment)
        assertTrue(main.findViewById<FrameLayout>(R.id.ad_container).getChildAt(0) is ATNativeAdView)
    }

    @Test
    fun eachEntryOpensItsScreenAfterTheInterstitial() {
        // With camera, microphone and location granted, no entry stops at a permission dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION)
        start.boot()
        start.step("yesButton")
        start.step("tool")
        // Maps each entry's view id name to the screen it should open.
        val screens = mapOf(
            "zhichi_tv" to RulerActivity::class, "liangjiao_tv" to ProtractorActivity::class,
            "shuipin_tv" to LevelMeasuringActivity::class, "pingmu_tv" to ScreenTestActivity::class,
            "fenbei_tv" to NoiseActivity::class, "jinshu_tv" to MetalDetectionActivity::class,
            "guahua_tv" to PictureCheckActivity::class, "shoudian_tv" to LightActivity::class,
            "zhiananzhen_tv" to CompassActivity::class, "jingzi_tv" to MirrorActivity::class,
        )
        for ((entry, screen) in screens) {
            start.step(entry)
            // The entry name is the failure message, so a wrong screen names the entry that opened
            // it.
            assertEquals(entry, screen.java, start.top.javaClass)
            // Going back returns to the tool page, where the next entry is tapped.
            start.step("back")
        }
    }

    @Test
    fun permissionEntryExplainsFirstAndOpensOnlyOnAGrant() {
        start.boot()
        start.step("yesButton")
        start.step("tool")
        // cancel only closes the dialog
        start.step("fenbei_tv")
        // button2 is the AlertDialog's negative button, and button1 below is its positive one.
        start.step("button2")
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        // No permission request was made, so the negative button asks for nothing.
        assertNull(shadowOf(start.top).lastRequestedPermission)
        // confirm sends the request with the noise code; a denial opens nothing
        start.step("fenbei_tv")
        start.step("button1")
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(start.top).lastRequestedPermission.requestedPermissions.single())
        start.step("deny")
        assertTrue(start.top is MainActivity)
        // a grant opens the screen
        start.step("fenbei_tv")
        start.step("button1")
        // Granting the requested microphone permission lets the tool page go on to the noise
        // screen.
        start.step("grant")
        assertTrue(start.top is NoiseActivity)
    }
}
