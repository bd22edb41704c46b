/*
 * Draws a compass dial: a circle with a red and a grey half-needle. The canvas is turned by minus
 * degree so the red half stays on north, and setting degree redraws.
 */
package com.zennerel.force.measure.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zennerel.force.R

/** A dial whose needle points north while the phone faces [degree] (clockwise from north). */
class CompassView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var degree = 0f
        set(value) {
            field = value
            invalidate()
        }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 6f }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // Pulling the radius in by the stroke width keeps the circle inside the view: a 400 by 300
        // view gives centre 200, 150 and r 144.
        val r = minOf(cx, cy) - paint.strokeWidth
        paint.style = Paint.Style.STROKE
        paint.color = ContextCompat.getColor(context, R.color.commonColorDivider)
        canvas.drawCircle(cx, cy, r, paint)
        // With degree 90 the canvas turns 90° counter-clockwise, so the red half, drawn upward,
        // ends up pointing left.
        canvas.rotate(-degree, cx, cy)
        paint.color = Color.RED
        canvas.drawLine(cx, cy, cx, cy - r * 0.8f, paint)
        paint.color = Color.GRAY
        canvas.drawLine(cx, cy, cx, cy + r * 0.8f, paint)
    }
}
