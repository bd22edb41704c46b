/*
 * Runs two checks that return a code or 0. check gives 1008 if any listed class can be found
 * without being initialized. checkStatus gives 1009 if any line of this process's memory map
 * mentions either name, in any case, and an unreadable map counts as not found.
 */
package detection

import java.io.File

/** Hook frameworks: an Xposed/Substrate class loadable (check), frida or xposed in /proc/self/maps (checkStatus). */
object HookDetector {
    private val classes = listOf(
        "de.robv.android.xposed.XposedBridge", "de.robv.android.xposed.XposedHelpers", "com.saurik.substrate.MS"
    )

    fun check(): Int {
        val found = classes.any { runCatching { Class.forName(it, false, HookDetector::class.java.classLoader) }.isSuccess }
        return if (found) 1008 else 0
    }

    fun checkStatus(): Int {
        val found = runCatching {
            File("/proc/self/maps").useLines { lines ->
                lines.any { it.contains("frida", true) || it.contains("xposed", true) }
            }
        }.getOrDefault(false)
        return if (found) 1009 else 0
    }
}
