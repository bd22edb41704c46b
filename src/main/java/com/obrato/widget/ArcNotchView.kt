/*
 * Fills a closed wedge that spans the full right edge and tapers to a rounded tip at the middle of
 * the left edge. buildPath caches the outline in arcPath from the current size on layout and on
 * size changes, so onDraw only fills it.
 */
package com.obrato.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class ArcNotchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) : View(context, attrs, defStyle, defStyleRes) {
    @JvmField
    val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    @JvmField
    val arcPath:Path = Path()

    fun buildPath(){
        // Uses integer division. A width of 400 gives radius 100, which puts the tip at x = 0 and
        // the arc ends near x = 29.3, y = height/2 ± 70.7.
        val cornerWidth = width/4
        val angle = Math.PI/4
        arcPath.reset()
        arcPath.moveTo(width.toFloat(),0f)
        arcPath.lineTo(width.toFloat(),height.toFloat())
        // End points of the arc on the left side, relative to its bounding box
        val arcX = ((1 - Math.cos(angle)) * cornerWidth).toFloat()
        val arcY = (Math.sin(angle) * cornerWidth).toFloat()
        arcPath.lineTo(arcX,height / 2f + arcY)
        // Sweeping 90° clockwise from 135° traces the circle's leftmost quarter, from its
        // lower-left end to its upper-left end.
        arcPath.arcTo(0f, height / 2f - cornerWidth,cornerWidth * 2 + 0f,height / 2f + cornerWidth,135f,90f,false)
        arcPath.lineTo(arcX,height / 2f - arcY)
        arcPath.close()
    }

    init {
        val attributes: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ArcNotchView, defStyle, 0)
        fillPaint.style = Paint.Style.FILL
        // If fillColor is absent, the color is 0.
        fillPaint.color = attributes.getColor(R.styleable.ArcNotchView_fillColor, 0)
        attributes.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(arcPath,fillPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        buildPath()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        buildPath()
    }
}
