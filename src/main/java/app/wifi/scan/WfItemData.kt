/*
 * Wraps a Wi-Fi scan result for sorted lists: the connected network comes first, then priority
 * networks, then stronger signals.
 */
package app.wifi.scan

import android.net.wifi.ScanResult
import network.WifiInfoProvider
import wifiutil.SsidChecker
import wifiutil.StringHelper
import wifiutil.WifiScanHelper

data class WfItemData(val scanResult: ScanResult) : Comparable<WfItemData> {

    // Connected network first, then priority networks, then by descending signal level
    override fun compareTo(other: WfItemData): Int {
        // Quotes are stripped so the current SSID can match the scan result's bare SSID.
        val connectedSsid = StringHelper
            .nullToEmpty(WifiInfoProvider.getCurrentSsid())
            .replace("\"", "")
        if (scanResult.SSID == connectedSsid) return -1
        if (other.scanResult.SSID == connectedSsid) return 1

        val thisPriority = SsidChecker.isPriorityNetwork(scanResult.SSID)
        val thatPriority = SsidChecker.isPriorityNetwork(other.scanResult.SSID)
        if (thisPriority != thatPriority) return if (thisPriority) -1 else 1

        // For levels 4 and 2, compareTo gives 1, negated to -1, so the stronger one sorts first.
        return -this.getSignalLevel().compareTo(other.getSignalLevel())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WfItemData

        // Equality uses only the SSID, so a set keeps one entry per network name.
        if (scanResult.SSID != other.scanResult.SSID) return false

        return true
    }

    override fun hashCode(): Int {
        return scanResult.SSID.hashCode()
    }

    fun getSignalLevel(): Int = WifiScanHelper.getSignalLevel(scanResult)
}
