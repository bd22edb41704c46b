/*
 * Draws ticks from the top of the view down its left edge, one per millimetre, until a tick would
 * fall past the bottom. Every tenth tick is labelled with its number of centimetres.
 */
package com.zennerel.force.measure.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.zennerel.force.R

/** A ruler down the left edge: a tick each millimetre from the display's real density, numbered each centimetre. */
class RulerView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.commonColorDivider)
        strokeWidth = 2f
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    }

    override fun onDraw(canvas: Canvas) {
        // COMPLEX_UNIT_MM converts through the display's horizontal dpi, so the spacing follows
        // physical size rather than the density bucket.
        val pxPerMm = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1f, resources.displayMetrics)
        val unit = width / 12f
        var mm = 0
        while (mm * pxPerMm <= height) {
            val y = mm * pxPerMm
            val length = when {
                // With width 240, unit is 20: centimetre ticks are 60 px long, half-centimetre
                // ticks 40, the rest 20, and labels start at x 70.
                mm % 10 == 0 -> unit * 3
                mm % 5 == 0 -> unit * 2
                else -> unit
            }
            canvas.drawLine(0f, y, length, y, paint)
            if (mm % 10 == 0) canvas.drawText((mm / 10).toString(), length + unit / 2, y + paint.textSize / 2, paint)
            mm++
        }
    }
}
