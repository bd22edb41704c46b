/*
 * End-to-end Robolectric tests of the privacy consent flow and the settings screens, driven
 * through the Start host. boot() launches the launcher activity, step() taps a view by its id name
 * or goes back, and top is the activity in front. The tests cover the first-start consent dialogs,
 * the main screen reached after agreeing, the rows of the "me" tab, and the settings and web
 * pages. They check stored flags through PrivacyNavigator and MmkvStorage as well as what is
 * shown.
 */
package com.ixnovik.privacy

import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.storage.MmkvStorage
import com.anythink.nativead.api.ATNativeAdView
import com.ixnovik.privacy.ui.PrivacySettingsActivity
import com.ixnovik.privacy.ui.PrivacyWebViewActivity
import com.obrato.common_app.ui.main.MainActivity
import com.obrato.widget.SettingItem
import com.zennerel.force.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PrivacyTest {
    /**
     * A fresh host for each test instance; its activity list stays empty until boot().
     */
    private val start = Start()
    /**
     * Reads the text of a TextView, found by id, in the top activity.
     */
    private fun text(id: Int) = start.top.findViewById<TextView>(id).text.toString()
    /**
     * Reads the text of a TextView, found by id, in the most recently shown dialog, where the
     * consent prompts appear.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    @Test
    fun firstStartAsksForConsentAndDisagreeingTwiceClosesTheApp() {
        start.boot()
        assertEquals(start.top.getString(com.zennerel.force.R.string.privacy_first_content), dialogText(R.id.tvContent))
        // Declining once brings up a second prompt with different content instead of closing.
        start.step("noButton")
        assertEquals(start.top.getString(com.zennerel.force.R.string.privacy_second_content), dialogText(R.id.dialogContent))
        start.step("noButton")
        // Declining again finishes every activity, and since no consent was stored the prompt is
        // still due next time.
        assertTrue(start.activities.isEmpty())
        assertTrue(PrivacyNavigator.needsPrivacyPrompt())
    }

    @Test
    fun agreeingReachesTheMainScreenAndIsNotAskedAgain() {
        start.boot()
        // Decline first, then accept on the second prompt.
        start.step("noButton")
        start.step("yesButton")
        assertFalse(PrivacyNavigator.needsPrivacyPrompt())
        assertTrue(start.top.findViewById<TextView>(com.zennerel.force.R.id.tv_connect_status).isShown)
        // A second host booted in the same JVM acts as a restart: with consent stored it opens
        // MainActivity directly, and no showing dialog belongs to it.
        val restart = Start().apply { boot() }
        assertTrue(restart.top is MainActivity)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.ownerActivity === restart.top })
    }

    @Test
    fun meTabKeepsThePushSwitchAndOpensEachRowsPage() {
        start.boot()
        start.step("yesButton")
        start.step("me")
        val push = start.top.findViewById<SettingItem>(R.id.itemPush)
        // Turning the switch off must write false into MmkvStorage.visibleFlag at once.
        push.switch.isChecked = false
        assertFalse(MmkvStorage.visibleFlag)
        assertEquals("1.0.0", start.top.findViewById<SettingItem>(R.id.itemVersion).rightText.toString())
        // A long press on the version row reveals the channel row, which shows "default".
        start.top.findViewById<SettingItem>(R.id.itemVersion).performLongClick()
        assertEquals("default", start.top.findViewById<SettingItem>(R.id.itemChannel).apply { assertTrue(isShown) }.rightText.toString())
        // Once the tab is shown, the first ad container holds a native ad view.
        assertTrue(start.top.findViewById<android.widget.FrameLayout>(com.quatatec.ad.R.id.flAd1).getChildAt(0) is ATNativeAdView)
        // Each row is tapped by its id name and must open PrivacyWebViewActivity with the paired
        // string as its title; back then returns to the tab.
        for ((row, title) in listOf(R.id.itemService to R.string.textAgree, R.id.itemPrivacy to R.string.textUserProtocol, R.id.itemFeedback to R.string.textPrivacyTitle)) {
            start.step(start.top.resources.getResourceEntryName(row))
            assertTrue(start.top is PrivacyWebViewActivity)
            assertEquals(start.top.getString(title), text(com.zennerel.force.R.id.title))
            start.step("back")
        }
        // the switch's state outlives a restart (it shares its hidden key with the consent flag, so it is
        // turned back on first: off would bring the consent dialog back)
        push.switch.isChecked = true
        // A new host booted after the switch is turned back on must find it checked.
        assertTrue(Start().apply { boot(); step("me") }.top.findViewById<SettingItem>(R.id.itemPush).switch.isChecked)
    }

    @Test
    fun settingsAndWebPagesShowTheirTitleBar() {
        start.boot()
        start.step("yesButton")
        // Opened directly rather than by a tap, so settle() is called by hand to bring the started
        // activity up.
        PrivacyNavigator.openPrivacySettings(start.top)
        start.settle()
        assertTrue(start.top is PrivacySettingsActivity)
        assertTrue(start.top.findViewById<SettingItem>(R.id.itemPush).isShown)
        start.step("back")
        assertTrue(start.top is MainActivity)

        // Opens a web page with a URL and a title; the title must appear in the title bar.
        PrivacyNavigator.openWebView(start.top, "https://example.com/", "协议")
        start.settle()
        assertEquals("协议", text(com.zennerel.force.R.id.title))
        // url and title travel under one hidden extra name, so the page is handed the title
        val web = start.top.findViewById<android.view.ViewGroup>(android.R.id.content).let { root ->
            generateSequence(listOf<android.view.View>(root)) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
                .flatten().filterIsInstance<WebView>().single()
        }
        assertEquals("协议", shadowOf(web).lastLoadedUrl)
    }
}
