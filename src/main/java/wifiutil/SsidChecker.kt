package wifiutil

import app.wifi.WifiPasswordStore

/** Saved networks (whose password is stored) come first in the Wi-Fi list. */
object SsidChecker {
    fun isPriorityNetwork(ssid: String): Boolean = WifiPasswordStore.getPassword(ssid).isNotEmpty()
}
