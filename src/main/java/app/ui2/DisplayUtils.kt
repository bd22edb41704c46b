/*
 * Turns dp into pixels by the system density, so 2 dp at density 3 gives 6 px, and reads the
 * screen height.
 */
package app.ui2

import android.content.Context
import android.content.res.Resources

object DisplayUtils {
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
