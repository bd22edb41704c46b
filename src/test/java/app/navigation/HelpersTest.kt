/*
 * Robolectric tests for several small helpers: launching for a result, tab shortcuts, stored
 * preferences, view capture and sound playback. Each test builds its own activity or application
 * and runs the main looper by hand with idle(). Each test checks what the helper visibly does, not
 * its internals. HostActivity and OneTabApp are the fixtures: the first is a FragmentActivity that
 * also meets ImmersionHost, and the second swaps in a one-tab config for the shortcut test.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.capture.ViewCapture
import app.media.SoundPlayer
import app.store.LocalPrefs
import app.store.ShortcutHelper
import app.tabs.SpringTabData
import com.gyf.immersionbar.ImmersionBar
import com.obrato.common_app.AppConfig
import com.obrato.common_app.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Gives the tests a FragmentActivity that is also an ImmersionHost; the immersion hook has an
 * empty body, so it does nothing here.
 */
class HostActivity : FragmentActivity(), ImmersionHost {
    override fun initImmersionBar(immersionBar: ImmersionBar?) {}
}

/** An app whose one tab, "home", is also its one shortcut. */
class OneTabApp : AppContext() {
    /**
     * The single tab's key "home" and title "Home" are what the shortcut test expects as the
     * shortcut's id, intent action and short label.
     */
    override val config by lazy {
        AppConfig("t", listOf(SpringTabData("home", "Home", com.zennerel.force.R.drawable.tab_home, null, Fragment::class.java)))
    }
}

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    @Test
    fun launchIntentStartsForAResultAndHandsItsDataBack() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var result: Intent? = null
        // The callback only records the Intent handed back, so result stays null until the result
        // is delivered.
        HostNavigator.launchIntent(activity, Intent("pick")) { result = it }
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("pick", started.intent.action)
        // While the request is pending, a ResultFragment sits in the framework fragment manager
        // (not the support one), tagged with its class name.
        assertNotNull(activity.fragmentManager.findFragmentByTag(app.result.ResultFragment::class.java.name))
        // Feeds back RESULT_OK with the extra v = 7 for the started intent; the callback should
        // see 7 once the looper runs.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("v", 7))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7, result?.getIntExtra("v", 0))
        // Once the result is delivered, the helper fragment is removed again.
        assertNull(activity.fragmentManager.findFragmentByTag(app.result.ResultFragment::class.java.name))
    }

    @Test
    @Config(application = OneTabApp::class)
    fun shortcutsOpenTheirTab() {
        val app = RuntimeEnvironment.getApplication()
        ShortcutHelper.createShortcuts(app)
        // single() fails the test unless exactly one dynamic shortcut was created.
        val shortcut = ShortcutManagerCompat.getDynamicShortcuts(app).single()
        assertEquals("home", shortcut.id)
        assertEquals("home", shortcut.intent.action)
        assertEquals("Home", shortcut.shortLabel)
    }

    @Test
    fun localPrefsKeepChannelAndFirstOpen() {
        LocalPrefs.setChannel("c1")
        assertEquals("c1", LocalPrefs.getChannel())
        LocalPrefs.setFirstOpen(false)
        assertFalse(LocalPrefs.isFirstOpen())
        // Noon on a fixed day, so adding one hour stays on that day while adding 24 hours crosses
        // into the next; Calendar months count from 0.
        val noon = java.util.Calendar.getInstance().apply { set(2024, 0, 2, 12, 0) }.timeInMillis
        assertTrue(LocalPrefs.isSameDay(noon, noon + 3_600_000))
        assertFalse(LocalPrefs.isSameDay(noon, noon + 86_400_000))
    }

    @Test
    fun viewCaptureDrawsAViewAtItsSize() {
        val view = View(RuntimeEnvironment.getApplication()).apply { layout(0, 0, 20, 10) }
        val bitmap = ViewCapture.viewToBitmap(view)!!
        assertEquals(20 to 10, bitmap.width to bitmap.height)
    }

    @Test
    fun soundPlayerStartsTheSoundOncePrepared() {
        // Every media source reports a 100 ms duration and no preparation delay, so idling the
        // looper is enough for the prepared callback to start playback.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        val player = SoundPlayer.createAndPlay(RuntimeEnvironment.getApplication(), com.zennerel.force.R.drawable.tab_home)!!
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(player.isPlaying)
    }
}
