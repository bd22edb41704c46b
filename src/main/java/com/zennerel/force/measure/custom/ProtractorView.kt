/*
 * Draws two arms from the view's centre and lets touches steer them. Each touch event moves
 * whichever arm is nearer the touch onto it, redraws and reports the angle between the arms
 * through onAngle.
 */
package com.zennerel.force.measure.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.zennerel.force.R
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/** Two arms from the centre; a touch moves the nearer arm to it, [onAngle] hears the angle between them in degrees. */
class ProtractorView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var onAngle: (Float) -> Unit = {}
    // arm directions in degrees, counter-clockwise from the right
    private val arms = floatArrayOf(0f, 90f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.commonColorDivider)
        strokeWidth = 8f
    }

    /**
     * This is the smaller of the two angles, 0 to 180: arms at 10 and 350 differ by 340, which is
     * reported as 20.
     */
    val angle: Float get() = abs(arms[0] - arms[1]).let { if (it > 180) 360 - it else it }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Screen y grows downward, so centre y minus touch y makes up positive: a touch straight
        // above the centre gives 90. Adding 360 and taking the remainder maps atan2's -180..180
        // into 0..360.
        val touched = Math.toDegrees(atan2((height / 2f - event.y).toDouble(), (event.x - width / 2f).toDouble())).toFloat().let { (it + 360) % 360 }
        // On a tie, arm 0 moves.
        val near = if (gap(arms[0], touched) <= gap(arms[1], touched)) 0 else 1
        arms[near] = touched
        invalidate()
        onAngle(angle)
        // Returning true keeps the rest of the gesture's move and up events coming to this view.
        return true
    }

    private fun gap(a: Float, b: Float) = abs(a - b).let { if (it > 180) 360 - it else it }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val r = minOf(cx, cy)
        for (arm in arms) {
            val rad = Math.toRadians(arm.toDouble())
            // Sine is subtracted for the same downward y, so an arm at 90 points up.
            canvas.drawLine(cx, cy, cx + r * cos(rad).toFloat(), cy - r * sin(rad).toFloat(), paint)
        }
    }
}
