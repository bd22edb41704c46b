package detection

import android.content.Context
import app.info.AppInfo

/** The app is debuggable (FLAG_DEBUGGABLE). */
object DebuggableDetector {
    fun check(context: Context): Int = if (AppInfo.isDebuggable(context)) 1002 else 0
}
