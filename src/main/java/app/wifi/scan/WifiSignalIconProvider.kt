/*
 * Chooses a Wi-Fi list icon from a scan result's security type and signal level.
 */
package app.wifi.scan

import android.net.wifi.ScanResult
import com.zennerel.force.R
import wifiutil.WifiScanHelper

object WifiSignalIconProvider {

    @JvmField
    val OPEN_ICONS = arrayOf(
        R.mipmap.ic_wifi_open_0, R.mipmap.ic_wifi_open_1, R.mipmap.ic_wifi_open_2, R.mipmap.ic_wifi_open_3, R.mipmap.ic_wifi_open_4
    )

    @JvmField
    val SECURE_ICONS = arrayOf(
        R.mipmap.ic_wifi_secure_0, R.mipmap.ic_wifi_secure_1, R.mipmap.ic_wifi_secure_2, R.mipmap.ic_wifi_secure_3, R.mipmap.ic_wifi_secure_4
    )

    fun getIconRes(result: ScanResult?): Int {
        // A missing result shows the lowest-level open icon.
        if (result == null) return OPEN_ICONS[0]
        val type = WifiScanHelper.getSecurityType(result)
        val level = WifiScanHelper.getSignalLevel(result)
        // The level indexes five-entry arrays, so it must be 0 to 4; any type other than "NONE"
        // uses the secure set.
        return if (type == "NONE") OPEN_ICONS[level] else SECURE_ICONS[level]
    }
}
