package detection

import android.content.Context
import android.os.Build

/** Emulator markers in the build's fingerprint, model, hardware or product. */
object EmulatorDetector {
    private val markers = listOf("generic", "goldfish", "ranchu", "sdk_gphone", "emulator", "vbox86")

    fun check(context: Context): Int {
        val build = listOf(Build.FINGERPRINT, Build.MODEL, Build.HARDWARE, Build.PRODUCT).joinToString(" ").lowercase()
        return if (markers.any { build.contains(it) }) 1005 else 0
    }
}
