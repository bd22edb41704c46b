package network

import app.core.AppState
import utils.StringHelper

/** The name of the Wi-Fi network the device is connected to. */
object WifiInfoProvider {
    fun getCurrentSsid(): String? = StringHelper.getWifiSsid(AppState.application)
}
