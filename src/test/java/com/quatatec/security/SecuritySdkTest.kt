/*
 * Robolectric tests for the environment checks of SecuritySdk. checkAll returns the codes it finds
 * joined by "/". check reports each finding through one callback and the overall verdict through
 * another. The tests flip system settings and the proxy property to make codes appear.
 */
package com.quatatec.security

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecuritySdkTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Splits the joined result into single codes, so "3" matches only a whole code and never part
     * of "13".
     */
    private fun codes() = SecuritySdk.checkAll(context).split("/")

    @Test
    fun checkAllListsTheCodesFoundAndFollowsTheSettings() {
        // Robolectric's data dir is under /tmp, not /data/user/0: read as a cloned space (3).
        assertTrue(codes().contains("3"))
        // With default settings none of these codes is present.
        assertFalse(codes().contains("4") || codes().contains("13") || codes().contains("10"))

        Settings.Global.putInt(context.contentResolver, Settings.Global.ADB_ENABLED, 1)
        Settings.Global.putInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        Settings.Secure.putInt(context.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        // Turning on ADB, developer settings and accessibility adds 4, 10 and 13 to the list,
        // while 3 stays.
        assertTrue(codes().containsAll(listOf("3", "4", "10", "13")))
    }

    @Test
    fun checkReportsEachFindingThenCompletesNotGood() {
        Settings.Global.putInt(context.contentResolver, Settings.Global.ADB_ENABLED, 1)
        val old = System.getProperty("http.proxyHost")
        System.setProperty("http.proxyHost", "proxy.example")
        val found = mutableListOf<Int>()
        var good: Boolean? = null
        // The verdict callback counts the latch down; waiting at most 10 seconds fails the test if
        // it never comes.
        val done = CountDownLatch(1)
        try {
            SecuritySdk.check(context, { found.add(it) }) { good = it; done.countDown() }
            assertTrue(done.await(10, TimeUnit.SECONDS))
        } finally {
            // Restores the proxy property so later tests in this JVM do not see it.
            if (old == null) System.clearProperty("http.proxyHost") else System.setProperty("http.proxyHost", old)
        }
        // The proxy (1012) is reported by check only: checkAll keeps a placeholder in its place.
        assertTrue(found.containsAll(listOf(1003, 1012, 1013)))
        assertFalse(found.contains(0))
        assertEquals(false, good)
    }
}
