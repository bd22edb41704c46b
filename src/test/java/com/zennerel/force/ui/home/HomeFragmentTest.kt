/*
 * Drives the home page through shadowed connectivity and Wi-Fi state. Each test sets the network
 * before booting, or broadcasts a change afterwards, and then reads the connection texts, the ad
 * slot or the Wi-Fi list. Connection state comes from the active network's capabilities and the
 * Wi-Fi name from the connection info. List order comes from scan results plus passwords saved in
 * WifiPasswordStore.
 */
package com.zennerel.force.ui.home

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.wifi.WifiPasswordStore
import app.wifi.scan.WfItemData
import app.wifi.scan.WifiSignalIconProvider
import com.anythink.nativead.api.ATNativeAdView
import com.zennerel.force.R
import com.zennerel.force.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val connectivity get() = app.getSystemService(ConnectivityManager::class.java)
    private val wifi get() = app.getSystemService(WifiManager::class.java)
    private val start = Start()

    /**
     * Replaces the capabilities of the current active network; a null transport clears them, which
     * the page shows as no connection.
     */
    private fun connect(transport: Int?) {
        val network = connectivity.activeNetwork
        val capabilities = transport?.let { ShadowNetworkCapabilities.newInstance().apply { shadowOf(this).addTransportType(it) } }
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
    }

    private fun text(id: Int) = start.top.findViewById<TextView>(id)

    @Test
    fun homeShowsTheWifiConnectionWithItsAd() {
        connect(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().apply { shadowOf(this).setSSID("Office") })
        start.boot()
        start.step("yesButton")
        assertEquals("Office", text(R.id.tv_connect_name).text)
        assertEquals("已连接", text(R.id.tv_connect_status).text)
        assertTrue(start.top.findViewById<FrameLayout>(R.id.ad_container).getChildAt(0) is ATNativeAdView)
    }

    @Test
    fun connectivityChangesReachThePageThroughTheEventBus() {
        connect(NetworkCapabilities.TRANSPORT_WIFI)
        start.boot()
        start.step("yesButton")
        connect(NetworkCapabilities.TRANSPORT_CELLULAR)
        // The broadcast alone changes nothing on screen: the connectivity event it triggers
        // reaches the page through the event bus, and settle lets that delivery run before the
        // text is read.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        start.settle()
        assertEquals("移动网络", text(R.id.tv_connect_name).text)
        connect(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        start.settle()
        assertEquals("未连接到网络", text(R.id.tv_connect_status).text)
        // The name is INVISIBLE rather than GONE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, text(R.id.tv_connect_name).visibility)
    }

    @Test
    fun wifiListPutsTheConnectedThenTheSavedNetworksFirst() {
        connect(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().apply { shadowOf(this).setSSID("Here") })
        // Saving a password is what marks a network as saved in the list.
        WifiPasswordStore.savePassword("SavedWeak", "secret")
        WifiPasswordStore.savePassword("SavedStrong", "secret")
        // Scan order is Open, SavedWeak, Here, SavedStrong, with levels of −40, −90, −70 and −50
        // dBm; only Open lacks a WPA2 capability.
        shadowOf(wifi).setScanResults(listOf(
            ShadowScanResult.newInstance("Open", "00:00:00:00:00:01", "[ESS]", -40, 2412),
            ShadowScanResult.newInstance("SavedWeak", "00:00:00:00:00:02", "[WPA2-PSK-CCMP][ESS]", -90, 2412),
            ShadowScanResult.newInstance("Here", "00:00:00:00:00:03", "[WPA2-PSK-CCMP][ESS]", -70, 2412),
            ShadowScanResult.newInstance("SavedStrong", "00:00:00:00:00:04", "[WPA2-PSK-CCMP][ESS]", -50, 2412),
        ))
        start.boot()
        start.step("yesButton")
        val list = start.top.findViewById<FrameLayout>(R.id.wifi_list).getChildAt(0) as RecyclerView
        // Measures with unspecified specs and then lays out at 1000 × 1000 so the RecyclerView
        // binds and attaches its rows.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Robolectric gives every network the same signal level, so the saved ones keep their scan order
        val icon = { row: View -> shadowOf(row.findViewById<ImageView>(R.id.wifi_icon).drawable).createdFromResId }
        assertEquals(listOf("Here", "SavedWeak", "SavedStrong", "Open"), rows.map { it.findViewById<TextView>(R.id.wifi_name).text.toString() })
        // Row 0, the connected network, is skipped; rows 1 to 3 show the saved text twice and the
        // not-saved text once.
        assertEquals(listOf("已保存", "已保存", "未保存"), rows.drop(1).map { it.findViewById<TextView>(R.id.wifi_state).text.toString() })
        // Row 3 is Open, whose capabilities are only [ESS], so it uses an open icon; row 1 is a
        // WPA2 network and uses a secure one.
        assertTrue(icon(rows[3]) in WifiSignalIconProvider.OPEN_ICONS)
        assertTrue(icon(rows[1]) in WifiSignalIconProvider.SECURE_ICONS)
        // two saved networks compare the same both ways round
        val (weak, strong) = wifi.scanResults.filter { it.SSID.startsWith("Saved") }.map(::WfItemData)
        // A result of 0 each way keeps the comparison symmetric, which is why a stable sort leaves
        // the saved networks in scan order.
        assertEquals(0, weak.compareTo(strong))
        assertEquals(0, strong.compareTo(weak))
    }
}
