/*
 * Writes debug-level messages to the Android log only while the shared enabled flag is on, which
 * setEnabled or the public field can change.
 */
package app.reporting

import android.util.Log
import app.text.ByteDecoder as StringDecoder

object DebugLog {
    @JvmField
    var enabled = false

    fun log(message: String) {
        if (enabled) {
            Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), message)
        }
    }

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun isEnabled(): Boolean = enabled
}
