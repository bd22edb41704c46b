package utils

import android.content.Context
import android.net.wifi.WifiManager

object WifiHelper {
    /** The connected Wi-Fi network's name as the system gives it (in quotes, or "<unknown ssid>"). */
    fun getWifiSsid(context: Context): String =
        context.applicationContext.getSystemService(WifiManager::class.java).connectionInfo?.ssid ?: ""
}
