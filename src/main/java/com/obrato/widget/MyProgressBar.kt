/*
 * Draws a rounded track with a filled part proportional to a progress value from 0 to 100, growing
 * from the left when horizontal or from the bottom when vertical, and lets the user drag to change
 * that value. onSizeChanged sets the corner radius to half the bar's thickness and turns progress
 * into a pixel length. The mProgress setter redoes that pixel conversion and redraws, and onDraw
 * paints the track first and then the fill. Drag moves go through adjustProgress, which notifies
 * the listener with true, while setProgress notifies it with false.
 */
package com.obrato.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import kotlin.jvm.JvmOverloads
import kotlin.math.acos
import kotlin.math.sqrt

class MyProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Receives the new progress and a flag that is true from adjustProgress and false from
     * setProgress.
     */
    private var progressListener: ((Int, Boolean) -> Unit)? = null
    /**
     * Before layout the width and height are 0, so progressPx stays 0 until onSizeChanged
     * recomputes it; with width 300, a value of 40 gives 120 px.
     */
    private var mProgress: Int = 0
        set(value) {
            field = value
            if (orientation == LinearLayout.HORIZONTAL) {
                progressPx = field / 100f * width
            } else {
                progressPx = field / 100f * height
            }
            invalidate()
        }
    var progressBackgroundColor: Int = 0x66000000
        set(value) {
            field = value
            invalidate()
        }
    var progressColor: Int = 0xFFFFC690.toInt()
        set(value) {
            field = value
            invalidate()
        }
    var enable = true

    /**
     * Set only in onSizeChanged, to half the thickness, so both ends are full semicircles.
     */
    private var cornerRadius = 0f
    /**
     * Only redraws; cornerRadius and progressPx follow the new orientation at the next size
     * change.
     */
    var orientation: Int = LinearLayout.HORIZONTAL
        set(value) {
            field = value
            invalidate()
        }
    private var progressPx = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val rect = RectF()
    private val progressRect = RectF()
    private val arcRect = RectF()
    private val path = Path()

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.IProgressBar, defStyleAttr, 0
        ).also {
            progressBackgroundColor = it.getColor(R.styleable.IProgressBar_progressBackgroundColor, 0x66000000)
            progressColor = it.getColor(R.styleable.IProgressBar_progressColor, 0xFFFFC690.toInt())
            orientation = it.getInt(R.styleable.IProgressBar_orientation, LinearLayout.HORIZONTAL)
            enable = it.getBoolean(R.styleable.IProgressBar_enable, true)
            it.recycle()
        }
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = progressBackgroundColor
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        paint.color = progressColor
        if (orientation == LinearLayout.HORIZONTAL) {
            // A fill shorter than the cap's diameter cannot be drawn as a rounded rect, so it is
            // drawn as a circular segment of the left cap, cut by a vertical chord at progressPx.
            // With radius 10 and progressPx 5, x = 0.5, rx ≈ 8.66 and a = 60, so the arc sweeps
            // from 120 to 240 degrees. At progressPx 0, a is 0 and nothing shows.
            if (progressPx < cornerRadius * 2) {
                path.reset()
                val y = cornerRadius - progressPx
                val x = y / cornerRadius
                val rx = cornerRadius * sqrt(1 - x * x)
                path.moveTo(progressPx, cornerRadius - rx)
                path.lineTo(progressPx, cornerRadius + rx)
                val a = Math.toDegrees(acos(x).toDouble()).toFloat()
                arcRect.set(0f, 0f, cornerRadius * 2, cornerRadius * 2)
                path.addArc(arcRect, 180 - a, a * 2)
                path.close()
                canvas.drawPath(path, paint)
            } else {
                progressRect.set(0f, 0f, progressPx, height.toFloat())
                canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint)
            }
        } else {
            // Same segment on the bottom cap, measured upward from the bottom edge; the arc is
            // centred on 90 degrees, the lowest point of the circle.
            if (progressPx < cornerRadius * 2) {
                path.reset()
                val y = cornerRadius - progressPx
                val x = y / cornerRadius
                val rx = cornerRadius * sqrt(1 - x * x)
                path.moveTo(cornerRadius - rx, height - progressPx)
                path.lineTo(cornerRadius + rx, height - progressPx)
                val a = Math.toDegrees(acos(x).toDouble()).toFloat()
                arcRect.set(0f, height - cornerRadius * 2, cornerRadius * 2, height.toFloat())
                path.addArc(arcRect, 90 - a, a * 2)
                path.close()
                canvas.drawPath(path, paint)
            } else {
                progressRect.set(0f, height - progressPx, width.toFloat(), height.toFloat())
                canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint)
            }
        }
    }

    /**
     * Horizontal bars take their radius from the height and their length from the width, and
     * vertical bars the reverse.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (orientation == LinearLayout.HORIZONTAL) {
            cornerRadius = h / 2f
            progressPx = mProgress / 100f * w
        } else {
            cornerRadius = w / 2f
            progressPx = mProgress / 100f * h
        }
    }

    private var lastTouchX = 0f
    private var lastTouchY = 0f
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true even when disabled keeps the move events coming to this view, and they
        // are ignored while enable is false.
        val consume = true
        if (!enable) return consume
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                lastTouchY = event.y
            }
            // Uses the distance since the previous event, not since the press, so each move event
            // changes progress by at most 2.
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y
                val dx = x - lastTouchX
                val dy = y - lastTouchY
                lastTouchX = x
                lastTouchY = y
                if (orientation == LinearLayout.HORIZONTAL) {
                    adjustProgress(dx)
                } else {
                    // Screen y grows downward while the vertical fill grows upward, so an upward
                    // drag must raise progress.
                    adjustProgress(-dy)
                }
            }
        }
        return consume
    }

    fun getProgress(): Int = mProgress

    fun setProgress(progress: Int) {
        mProgress = progress
        progressListener?.invoke(mProgress, false)
    }

    fun setProgressListener(progressListener: (Int, Boolean) -> Unit) {
        this.progressListener = progressListener
    }

    // Turns a drag distance in pixels into a progress step between -2 and 2
    fun adjustProgress(px: Float) {
        // Examples: 0.8 and exactly 1 give 0, 1.5 gives 1, 5 gives 2, -1.5 gives -1, and -3 gives
        // -2.
        val adjust = if (-1f <= px && px <= 1f) {
            0
        } else if (1f <= px && px <= 2f) {
            1
        } else if (px > 2f) {
            2
        } else if (-2f <= px && px < -1f) {
            -1
        } else {
            -2
        }
        if (adjust == 0) {
            return
        }
        val p = mProgress + adjust
        // A step that would leave 0..100 is dropped instead of clamped, so at 99 a +2 step leaves
        // progress at 99.
        if (p < 0 || p >= 101) return
        mProgress = mProgress + adjust
        progressListener?.invoke(mProgress, true)
    }

}
