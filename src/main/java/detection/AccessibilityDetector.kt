/*
 * Returns 1010 when the secure accessibility setting is non-zero and 0 otherwise, and it reads an
 * unset setting as 0.
 */
package detection

import android.content.Context
import android.provider.Settings

/** An accessibility service enabled (Settings.Secure.ACCESSIBILITY_ENABLED). */
object AccessibilityDetector {
    fun getInstance() = this

    fun scan(context: Context): Int =
        if (Settings.Secure.getInt(context.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 0) != 0) 1010 else 0
}
