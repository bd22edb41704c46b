/*
 * Draws a circular progress indicator: a filled track oval with a stroked arc on top that starts
 * at twelve o'clock and sweeps clockwise. Both setters turn a percentage into a sweep angle in
 * degrees, store it in progress and request a redraw; onDraw only reads it, using the bounds set
 * in onSizeChanged.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
	defStyleAttr: Int = 0, defStyleRes: Int = 0) : View(context, attrs, defStyleAttr, defStyleRes) {

	/**
	 * Stroke width in pixels, 4dp scaled by screen density, used for the arc stroke and to inset
	 * the bounds.
	 */
	private val strokeWidth = dpToPx(4).toFloat()
	private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

	private val trackColor = 0x99333333.toInt()
	private val progressColor = 0xFFFFCC00u.toInt()

	private val arcBounds = RectF()

	/**
	 * Sweep angle in degrees from 0 to 360, not a percentage.
	 */
	private var progress = 0f
	private val maxAngle = 360f
	/**
	 * Canvas angles run clockwise from three o'clock, so 270 starts the arc at the top.
	 */
	private val startAngle = 270f

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)

		// Height is forced to the width so the view is square and the oval is a circle.
		val size = MeasureSpec.getSize(widthMeasureSpec)
		setMeasuredDimension(size, size)
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)

		// The stroke is centred on the bounds edge, so half of it is inset to keep it inside the
		// view; at density 2 the 8px stroke gives a 4px inset.
		val padding = strokeWidth / 2
		arcBounds.set(padding, padding, w - padding, h - padding)
	}

	override fun onDraw(canvas: Canvas?) {
		if (canvas == null)
			return

		paint.strokeWidth = strokeWidth
		paint.style = Paint.Style.FILL
		paint.strokeCap = Paint.Cap.ROUND

		//Calculate the angle for the progress arc
		// This is done in upper level call to decide that we want the
		// animated or the immediate setter

		//Draw the track
		drawTrack(canvas)
		//Draw the progress arc
		paint.style = Paint.Style.STROKE
		drawProgressArc(canvas, progressColor, progress)
	}

	private fun drawTrack(canvas: Canvas) {
		paint.color = trackColor
		canvas.drawOval(arcBounds, paint)
	}

	private fun drawProgressArc(canvas: Canvas, color: Int, progress: Float) {
		paint.color = color
		canvas.drawArc(arcBounds, startAngle, progress, false, paint)
	}

	fun setProgress(progress: Float) {
		// Example: 25 percent gives 25 / 100 * 360 = 90 degrees; values outside 0..100 are clamped
		// first.
		this.progress = progress.coerceIn(0f, 100f) / 100 * maxAngle
		postInvalidate()
	}

	fun setProgressAnimated(progress: Float, animate: Boolean) {
		val actualProgress = progress.coerceIn(0f, 100f) / 100
		if (animate) {
			// Runs from the current sweep angle to the target, storing each animated value and
			// redrawing on every update.
			val animator = ValueAnimator.ofFloat(this.progress, actualProgress * maxAngle)
			animator.addUpdateListener {
				this.progress = (it.animatedValue as Float)
				postInvalidate()
			}
			animator.start()
		} else {
			progress.also {
				this.progress = actualProgress * maxAngle
				postInvalidate()
			}
		}
	}

	private fun dpToPx(dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()
}
