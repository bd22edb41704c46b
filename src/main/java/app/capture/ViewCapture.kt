/*
 * Renders a drawable or view into a new ARGB_8888 bitmap by sizing the bitmap, wrapping it in a
 * Canvas and drawing onto it. The view variants catch any Throwable, print it and return null.
 */
package app.capture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ScrollView

/**
 * 视图截图能力 —— Drawable→Bitmap / View→Bitmap / ScrollView→Bitmap
 */
object ViewCapture {

    /** Drawable 转 Bitmap */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds match the bitmap, so the drawable fills it exactly; intrinsic sizes must be
        // positive.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }

    /** View 转 Bitmap（需使用 View 自身 width/height） */
    fun viewToBitmap(view: View): Bitmap? = try {
        // An unmeasured view has zero size, so creation throws and null is returned.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        bitmap
    } catch (t: Throwable) {
        t.printStackTrace()
        null
    }

    /** ScrollView 转 Bitmap（拼接全部子 View 高度） */
    fun scrollViewToBitmap(view: ScrollView): Bitmap? {
        // Sums direct children's heights, e.g. one 3000-px child yields a 3000-px-tall bitmap.
        var totalHeight = 0
        for (i in 0 until view.childCount) {
            totalHeight += view.getChildAt(i).height
        }
        return try {
            val bitmap = Bitmap.createBitmap(view.width, totalHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            bitmap
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }
}
