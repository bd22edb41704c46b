/*
 * Draws a drawable resource inline in text. getDrawable loads it at 25dp square, and loadDrawable
 * keeps it behind a weak reference so that getSize and draw share one instance until it is
 * collected. getSize reports the width and rewrites the line's font metrics; draw shifts the
 * canvas vertically before drawing.
 */
package emoji

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import androidx.appcompat.content.res.AppCompatResources
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class EmojiSpan(val context: Context, private val resourceId: Int) : DynamicDrawableSpan(DynamicDrawableSpan.ALIGN_BASELINE) {
    var drawableRef: WeakReference<Drawable>? = null
    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int,
                      x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable = loadDrawable() ?: return
        // save/restore keeps the translate from affecting later drawing on the same canvas.
        canvas.save()

        // In baseline mode the drawable is centred between top and bottom, for example top 0,
        // bottom 40, height 25 gives (40-25)/2 = 7. Otherwise its bottom meets the line bottom.
        val transY = if (mVerticalAlignment == ALIGN_BASELINE){
            (bottom-top-drawable.bounds.bottom)/2+top
        } else{
            bottom - drawable.bounds.bottom
        }
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
    override fun getDrawable(): Drawable? {
        return AppCompatResources.getDrawable(context, resourceId)?.also { it.setBounds(0, 0, dpToPx(25), dpToPx(25)) }
    }
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int,
                         fm: Paint.FontMetricsInt?): Int {
        val drawable = loadDrawable() ?: return 0
        val rect = drawable.bounds
        if (fm != null) {
            val fontMetricsInt = paint.fontMetricsInt
            val fontMetricsIntHeight = fontMetricsInt.bottom - fontMetricsInt.top
            val drawableHeight = rect.bottom - rect.top
            // With drawable height 25 and font height 40, integer division gives top 12-10 = 2 and
            // bottom 12+10 = 22, so ascent becomes -22 and descent 2.
            val top = drawableHeight/2 - fontMetricsIntHeight/4
            val bottom = drawableHeight/2 + fontMetricsIntHeight/4
            fm.ascent = -bottom
            fm.descent = top
            fm.top = -bottom
            fm.bottom = top
        }
        // Bounds start at 0, so right equals the width.
        return rect.right
    }
    private fun loadDrawable(): Drawable? {
        // The weak reference may have been cleared, in which case the drawable is loaded and
        // wrapped again.
        val cached = drawableRef?.get()
        if (cached != null) {
            return cached
        }
        val newDrawable = drawable

        return newDrawable?.let {
            drawableRef = WeakReference(newDrawable)
            it
        }
    }
    private fun dpToPx(dp: Int): Int {
        // Uses the system display density, not the density of the span's context.
        return  (dp* Resources.getSystem().displayMetrics.density).roundToInt()
    }
}
