package com.zennerel.force

import app.activity2.ActivityStack
import com.obrato.common_app.ui.main.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The tracking jobs from the app's start; the event store refuses (hidden name), so they show in the debug log. */
@RunWith(RobolectricTestRunner::class)
class TrackingTest {
    private val start = Start()

    private fun logs() = ShadowLog.getLogs().map { it.msg }

    /** Waits up to 3 s for the tracking coroutines to write a log line that matches. */
    private fun logged(text: String): Boolean {
        repeat(30) { if (logs().any { text in it }) return true; Thread.sleep(100) }
        return false
    }

    @Test
    fun startAndLeavingBecomeEventsAndAdReportsFollowThem() {
        start.boot()
        assertTrue(ActivityStack.isAppForeground() && app.bridge.ActivityTracker.isForeground())
        assertTrue(ActivityStack.getTopActivity() is MainActivity)
        assertTrue(logged("isForeground = true"))
        assertTrue(logged("opt_label=MainActivity, opt_value=null"))
        start.step("yesButton")
        // the open ad's reports go through App's AdSlot to the tracker
        assertTrue(logged("opt_label=open"))

        Thread.sleep(1100) // past the collector's 1 s de-dup of one label
        start.step("leave")
        assertTrue(ActivityStack.isAppInBackground() && app.bridge.ActivityTracker.isBackground())
        assertTrue(logged("isForeground = false"))
        assertTrue(logs().any { Regex("opt_label=MainActivity, opt_value=\\d+").containsMatchIn(it) })
    }

    @Test
    fun statisticsStartBeforeConsentAndInFullAfterIt() {
        start.boot()
        assertTrue(logs().contains("preInit default"))
        assertFalse(logs().contains("init default"))
        start.step("yesButton")
        assertTrue(logs().contains("init default"))
    }
}
