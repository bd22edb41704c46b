package detection

import android.os.Debug

/** A debugger attached or awaited. */
object DebugDetector {
    fun check(): Int = if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) 1006 else 0
}
