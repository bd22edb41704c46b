package wifiutil

import android.net.wifi.ScanResult
import android.net.wifi.WifiManager

object WifiScanHelper {
    /** The signal in five levels, 0 to 4. */
    @Suppress("DEPRECATION")
    fun getSignalLevel(result: ScanResult): Int = WifiManager.calculateSignalLevel(result.level, 5)

    /** "NONE" for an open network, else the kind of security it asks for. */
    fun getSecurityType(result: ScanResult): String {
        val capabilities = result.capabilities ?: ""
        return when {
            capabilities.contains("WEP") -> "WEP"
            capabilities.contains("PSK") || capabilities.contains("SAE") -> "WPA"
            capabilities.contains("EAP") -> "EAP"
            else -> "NONE"
        }
    }
}
