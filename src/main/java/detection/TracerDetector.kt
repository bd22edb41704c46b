package detection

import java.io.File

/** A tracer on this process: TracerPid in /proc/self/status non-zero (no such file = clean). */
object TracerDetector {
    fun check(): Int {
        val line = runCatching { File("/proc/self/status").readLines() }.getOrDefault(emptyList())
            .firstOrNull { it.startsWith("TracerPid:") } ?: return 0
        val pid = line.substringAfter(':').trim().toIntOrNull() ?: 0
        return if (pid != 0) 1007 else 0
    }
}
