/*
 * Stores Wi-Fi passwords keyed by SSID in a lazily opened MMKV store.
 */
package app.wifi

import com.tencent.mmkv.MMKV

object WifiPasswordStore {
    private val store by lazy {
        MMKV.mmkvWithID("wifi")!!
    }

    fun savePassword(ssid: String, password: String) {
        store.encode(ssid, password)
    }

    fun getPassword(ssid: String): String {
        // Unknown SSIDs return an empty string rather than null.
        return store.decodeString(ssid, "") ?: ""
    }
}
