package network

import app.core.AppState
import utils.WifiHelper

/** The name of the Wi-Fi network the device is connected to. */
object WifiInfoProvider {
    fun getCurrentSsid(): String? = WifiHelper.getWifiSsid(AppState.application)
}
