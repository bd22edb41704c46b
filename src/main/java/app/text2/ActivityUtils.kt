/*
 * Finds the Activity behind a Context by unwrapping its base contexts.
 */
package app.text2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityUtils {
    fun Context.findActivity(): Activity? {
        var context = this
        // The loop ends, and null is returned, once a context is no longer a wrapper.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }
}
