package detection

import android.content.Context
import android.content.pm.ApplicationInfo

/** The app is debuggable (FLAG_DEBUGGABLE). */
object LoadFlags {
    fun check(context: Context): Int =
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) 1002 else 0
}
