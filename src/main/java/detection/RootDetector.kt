package detection

import android.content.Context
import android.os.Build
import java.io.File

/** Root: an su binary in the usual paths, or a build signed with test-keys. */
object RootDetector {
    private val paths = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/su/bin/su",
        "/system/sd/xbin/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"
    )

    fun check(context: Context): Int {
        val found = Build.TAGS?.contains("test-keys") == true || paths.any { File(it).exists() }
        return if (found) 1001 else 0
    }
}
