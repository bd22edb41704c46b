/*
 * Returns 1013 when the global USB-debugging setting is non-zero and 0 otherwise, and it treats an
 * unset setting as off.
 */
package detection

import android.content.Context
import android.provider.Settings

/** USB debugging on (Settings.Global.ADB_ENABLED). */
object AdbDetector {
    fun check(context: Context): Int =
        if (Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) != 0) 1013 else 0
}
