/*
 * Boots the app through the Start driver, accepts the consent prompt, and checks that the top
 * screen is the main activity with its tab bar visible and the application registered at start-up.
 */
package com.zennerel.force

import com.obrato.common_app.ui.main.MainActivity
import app.core.AppState
import com.obrato.tabbar.TabBar
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startShowsMainActivityWithItsTabBar() {
        val start = Start().apply { boot(); step("yesButton") }
        assertTrue(start.top is MainActivity)
        assertTrue(start.top.findViewById<TabBar>(com.obrato.common_app.R.id.commonIdList).isShown)
        // the manifest's start-up provider ran
        assertSame(start.top.application, AppState.application)
    }
}
