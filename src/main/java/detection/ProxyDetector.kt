package detection

import android.content.Context
import android.provider.Settings

/** A proxy: the http.proxyHost system property or the global proxy setting (":0" = cleared). */
object ProxyDetector {
    fun check(context: Context): Int {
        val global = Settings.Global.getString(context.contentResolver, Settings.Global.HTTP_PROXY)
        val found = !System.getProperty("http.proxyHost").isNullOrEmpty() || (!global.isNullOrEmpty() && global != ":0")
        return if (found) 1012 else 0
    }
}
