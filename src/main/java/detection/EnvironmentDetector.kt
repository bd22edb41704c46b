/*
 * Runs two checks that return codes. scan gives 1003 when the app's data directory lies outside
 * the main user's usual paths, or 0 if there is no directory. scanStatus gives 1004 when developer
 * options are on.
 */
package detection

import android.content.Context
import android.provider.Settings

/** A cloned / second-user space (scan) and developer options on (scanStatus). */
object EnvironmentDetector {
    fun getInstance() = this

    fun scan(context: Context): Int {
        val dataDir = context.applicationInfo.dataDir ?: return 0
        return if (dataDir.startsWith("/data/user/0/") || dataDir.startsWith("/data/data/")) 0 else 1003
    }

    fun scanStatus(context: Context): Int =
        if (Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) 1004 else 0
}
