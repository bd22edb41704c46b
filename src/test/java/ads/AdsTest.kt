/*
 * Boots the app under Robolectric into its main screen and checks the ad flows there: splash, exit
 * dialog, home native ad, the preloaded interstitial cache, the interstitial gate, reward
 * verification and a banner. Before each test, boot replaces AdSdkManager.adSlot with a sink that
 * records the label and ad type of every report, so tests can count reports by placement.
 */
package ads

import TelreTix.AdFacade
import TelreTix.AdFragmentLauncher
import TelreTix.AdSdkManager
import TelreTix.AdSlot
import TelreTix.BannerController
import ad.nativeview.InterstitialManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.reporting.AdConstants
import com.anythink.banner.api.ATBannerView
import com.anythink.nativead.api.ATNativeAdView
import com.obrato.common_app.ui.main.MainActivity
import com.quatatec.ad.R
import com.zennerel.force.Start
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Label and ad-type pairs filled by the sink installed in boot; tests count the matching
     * pairs.
     */
    private val reports = mutableListOf<Pair<String, Int>>()
    private lateinit var start: Start
    /**
     * Read on each access, so it follows whichever activity start has on top.
     */
    private val activity get() = start.top as MainActivity

    @Before
    fun boot() {
        AdSdkManager.adSlot = object : AdSlot {
            override fun report(category: String, action: String, label: String, value: Long?, time: Long, ecpm: Double?, adType: Int, requestId: String) {
                reports.add(label to adType)
            }
        }
        // Boots the app and taps yesButton, which reaches the main screen the tests use.
        start = Start().apply { boot(); step("yesButton") }
    }

    /**
     * Runs the queued main-looper tasks that ad callbacks and coroutines post, before the
     * assertions check their effects.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun openAdShowsThenTheMainScreenAndItsReportsReachTheSink() {
        assertEquals(View.GONE, activity.binding.openAd.visibility)
        // loaded, shown and dismissed, each reported as a splash ad
        assertEquals(3, reports.count { it == (ApiService.OPEN_PLACEMENT to AdConstants.SPLASH.ordinal) })
    }

    @Test
    fun backOnTheMainScreenShowsTheExitDialog() {
        // A first back press followed by tvContinue closes the exit dialog without sending the
        // task to the back.
        start.back()
        start.tap("tvContinue")
        idle()
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        assertFalse(shadowOf(activity).isTaskMovedToBack)

        // A second back press opens the dialog again; its container holds a native ad, and tvExit
        // closes the dialog and moves the task to the back.
        start.back()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<FrameLayout>(R.id.exitAdContainer).getChildAt(0) is ATNativeAdView)
        start.tap("tvExit")
        assertFalse(dialog.isShowing)
        assertTrue(shadowOf(activity).isTaskMovedToBack)
    }

    @Test
    fun homeAdFragmentPutsTheNativeAdIntoItsContainer() {
        // A fresh id lets the fragment be added to this container and later found by it.
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.binding.container.addView(container)
        AdFragmentLauncher.showHomeAd(activity, container.id, ApiService.NATIVE_PLACEMENT)
        idle()
        val ad = activity.findViewById<FrameLayout>(R.id.flAd1).getChildAt(0) as ATNativeAdView
        assertEquals("Ad", ad.findViewById<TextView>(R.id.nativeAdTitle).text)
        // its close button takes the ad away
        ad.findViewById<View>(R.id.nativeAdClose).performClick()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.flAd1).visibility)
        // once the fragment is gone, it loads no more ads
        val fragment = activity.supportFragmentManager.findFragmentById(container.id)!!
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // Advancing the looper two minutes and then finding no scheduled task shows that the
        // removed fragment left no pending work behind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }

    @Test
    fun preloadedInterstitialIsCachedUntilRemovedAndAFailedShowIsAFailure() {
        AdFacade.preloadAd("preloaded")
        // A preload makes the placement both cached and ready; removing it through
        // InterstitialManager clears the cache that AdFacade reads.
        assertTrue(AdFacade.hasCachedAd("preloaded") && AdFacade.isAdReady("preloaded"))
        InterstitialManager.removePlacement("preloaded")
        assertFalse(AdFacade.hasCachedAd("preloaded"))
        var result: AdLoader.AdResult? = null
        // Awaiting the removed placement gives a failed result once the looper runs.
        activity.lifecycleScope.launch { result = AdLoader.awaitRewardAd(activity, "preloaded") }
        idle()
        assertTrue(result!!.isFailed)
    }

    @Test
    fun interstitialGateReturnsOnceTheAdClosed() {
        var opened = false
        // The gate suspends: opened stays false until the looper carries the ad through to its
        // close.
        activity.lifecycleScope.launch {
            ApiService.awaitBeforeOpen(activity)
            opened = true
        }
        assertFalse(opened)
        idle()
        assertTrue(opened)
        // requested, loaded, shown and closed
        assertEquals(4, reports.count { it == (ApiService.INTERSTITIAL_PLACEMENT to AdConstants.INTERSTITIAL.ordinal) })
    }

    @Test
    fun rewardVideoIsVerified() {
        var result: AdVerifier.VerifyResult? = null
        activity.lifecycleScope.launch {
            // A successful verification carries a score, 7.0 in this setup.
            result = AdVerifier(ApiService.REWARD_PLACEMENT).showAndVerify(activity, ApiService.REWARD_PLACEMENT, toReload = false)
        }
        idle()
        assertTrue(result!!.success)
        assertEquals(7.0, result!!.score!!, 0.0)
    }

    @Test
    fun bannerShowsInItsContainer() {
        val container = FrameLayout(activity)
        // Loading puts an ATBannerView into the container, and its first child shows the text Ad.
        BannerController("banner", container).loadBanner()
        idle()
        val banner = container.getChildAt(0) as ATBannerView
        assertEquals("Ad", (banner.getChildAt(0) as TextView).text)
    }
}
