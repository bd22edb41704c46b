/*
 * Maps the active network's transports to a NetworkState, and answers NONE when there is no active
 * network or its capabilities are unavailable.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Reads the device's current connection. */
object NetworkStateReader {
    fun getNetworkState(context: Context): NetworkState {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return NetworkState.NONE
        return when {
            // Wi-Fi is checked before cellular, so a network that reports both transports counts
            // as WIFI.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkState.CELLULAR
            else -> NetworkState.NONE
        }
    }
}
