/*
 * Draws a stroked 220° arc with its gap centred at the bottom: a full-length track arc, with a
 * progress arc over it whose length follows setProgress. Colours come from XML attributes through
 * readAttributes, which the init block calls. onMeasure forces a square sized from the width spec.
 * onSizeChanged fits arcBounds to that square, and onDraw paints both arcs into it with one shared
 * Paint.
 */
package com.obrato.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val arcBounds = RectF()
    /**
     * Fallback colour, and also the default readAttributes uses when the attribute is absent.
     */
    private var trackColor = Color.argb(0x66, 0xff, 0xff, 0xff)
    private var progressColor = Color.WHITE
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val strokeWidth = 24f

    private val sweepAngle = 220f
    /**
     * (180 - 220) / 2 + 180 = 160°, measured clockwise from 3 o'clock, so the arc runs from 160°
     * to 380° (20°) and leaves a 140° gap centred on the bottom.
     */
    private val arcStartAngle = (180 - sweepAngle) / 2 + 180f

    /**
     * Any colour the attributes leave out falls back to the same value as the field initialiser,
     * and invalidate repaints with the new colours.
     */
    fun readAttributes(attrs: AttributeSet?, context: Context, defStyleAttr: Int) {
        if (attrs != null) {
            val array =
                context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView, defStyleAttr, -1)
            trackColor = array.getColor(
                R.styleable.CircleProgressView_trackColor,
                Color.argb(0x66, 0xff, 0xff, 0xff)
            )
            progressColor = array.getColor(R.styleable.CircleProgressView_progressColor, Color.WHITE)
            array.recycle()
        }
        invalidate()
    }

    private var progress = 0f

    /**
     * Placed after every property declaration, because Kotlin runs initialisers in source order
     * and a later initialiser would overwrite the colours read here.
     */
    init {
        readAttributes(attrs, context, defStyleAttr)
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return

        // Stroke settings are applied on every draw because drawArc below only changes the paint
        // colour.
        arcPaint.strokeWidth = strokeWidth
        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeCap = Paint.Cap.ROUND

        // The full track is drawn first so the progress arc paints over it from the same start
        // angle.
        drawArc(canvas, trackColor, sweepAngle)
        drawArc(canvas, progressColor, progress)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the width spec is used, so the view is always square and its height follows its
        // width.
        val size = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Insetting by half the stroke (12 px) keeps the stroke, which is centred on the oval
        // edge, inside the view.
        val padding = strokeWidth / 2

        arcBounds.set(padding, padding, width - padding, height - padding)
    }

    /**
     * Clamps to 0–100 and turns the value into sweep degrees, for example 50 → 0.5 × 220 = 110°
     * and 150 → 100 → 220°.
     */
    fun setProgress(progress: Int) {
        val progress = when {
            progress < 0 -> 0
            progress > 100 -> 100
            else -> progress
        }
        this.progress = (progress.toFloat() / 100) * sweepAngle
        postInvalidate()
    }

    fun drawArc(canvas: Canvas, color: Int, sweepAngle: Float) {
        arcPaint.color = color
        canvas.drawArc(arcBounds, arcStartAngle, sweepAngle, false, arcPaint)
    }
}
