package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.ViewCompat
import androidx.core.view.drawToBitmap
import kotlin.math.abs

/**
 * A view that displays a full-screen semi-transparent overlay with clickable cutout "spotlight"
 * areas. Tapping a spotlight area invokes its click callback; all touch events are consumed.
 *
 * Usage example:
 *
 *     SpotlightView(context).apply {
 *          // Option 1: highlight by view
 *          addViewHighlight(view = someView) {
 *              // Handle click on someView
 *          }
 *
 *          // Option 2: highlight by rectangle
 *          val rect = RectF(100f, 200f, 500f, 600f)
 *          addRectHighlight(bounds = rect, radius = 24f) {
 *              // Handle click on the region defined by rect
 *          }
 *
 *          // Option 3: clear all highlights
 *          clear()
 *      }
 *
 * @constructor Creates a SpotlightView instance with the given context, attributes, style, and theme.
 * @param context the Context the view is running in
 * @param attrs optional set of XML attributes
 * @param defStyleAttr optional default style attribute
 * @param defStyleRes optional default style resource
 */
class SpotlightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes){

    /**
     * Base class representing a clickable highlighted area.
     */
    abstract class Highlight(val onClick: (() -> Unit)?) {
        var downTime = 0L
        var downX = 0f
        var downY = 0f

        abstract fun contains(x: Float, y: Float): Boolean
        abstract fun draw(canvas: Canvas, paint: Paint)

        fun handleTouch(event: MotionEvent?, touchSlop: Int): Boolean {
            event ?: return false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (contains(event.rawX, event.rawY)) {
                        downTime = System.currentTimeMillis()
                        downX = event.rawX
                        downY = event.rawY
                        return true
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val now = System.currentTimeMillis()
                    val dx = abs(event.rawX - downX)
                    val dy = abs(event.rawY - downY)
                    val pressed = downTime != 0L
                    downTime = 0L

                    if (pressed && event.action == MotionEvent.ACTION_UP &&
                        dx < touchSlop &&
                        dy < touchSlop
                    ) {
                        onClick?.invoke()
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * Highlighted area based on a View target.
     *
     * @property target the view to highlight
     * @property onClick callback invoked when clicked
     */
    class ViewHighlight(
        val target: View,
        onClick: (() -> Unit)?
    ) : Highlight(onClick) {
        private val location = IntArray(2)

        /**
         * Checks if the given coordinates fall within the bounds of the target view.
         */
        override fun contains(x: Float, y: Float): Boolean {
            target.getLocationOnScreen(location)
            val left = location[0].toFloat()
            val top = location[1].toFloat()
            val right = left + target.width
            val bottom = top + target.height
            return x in left..right && y in top..bottom
        }

        /**
         * Draws the bitmap snapshot of the target view to the canvas.
         */
        override fun draw(canvas: Canvas, paint: Paint) {
            target.getLocationOnScreen(location)
            val cx = location[0].toFloat()
            val cy = location[1].toFloat()

            if (ViewCompat.isLaidOut(target) && target.width > 0 && target.height > 0) {
                val bitmap = target.drawToBitmap()
                canvas.drawBitmap(bitmap, cx, cy, paint)
            }
        }
    }

    /**
     * Highlighted area based on a rectangle.
     *
     * @property bounds rectangle area to cut out
     * @property radius corner radius of the rectangle
     * @property onClick callback invoked when clicked
     */
    class RectHighlight(
        val bounds: RectF,
        val radius: Float,
        onClick: (() -> Unit)?
    ) : Highlight(onClick) {
        override fun contains(x: Float, y: Float): Boolean = bounds.contains(x, y)
        override fun draw(canvas: Canvas, paint: Paint) {
            paint.style = Paint.Style.FILL
            canvas.drawRoundRect(bounds, radius, radius, paint)
        }
    }

    private val overlayColor: Int = 0xAA000000.toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var fillColor: Int = overlayColor
    private val highlights = mutableListOf<Highlight>()

    /**
     * Adds a view-based clickable highlight.
     *
     * @param view the target view to highlight
     * @param onClick callback invoked on click
     * @return this instance for chaining
     */
    fun addViewHighlight(view: View, onClick: (() -> Unit)? = null) : SpotlightView{
        highlights += ViewHighlight(view, onClick)
        postInvalidate()
        return this
    }

    /**
     * Adds a rectangle-based clickable highlight.
     *
     * @param bounds rectangular area to highlight
     * @param radius corner radius of the rectangle
     * @param onClick callback invoked on click
     * @return this instance for chaining
     */
    fun addRectHighlight(bounds: RectF, radius: Float, onClick: (() -> Unit)? = null)  : SpotlightView{
        highlights += RectHighlight(bounds, radius, onClick)
        postInvalidate()
        return this
    }

    /**
     * Clears all previously added highlight areas.
     * @return this instance for chaining
     */
    fun clear() : SpotlightView{
        highlights.clear()
        postInvalidate()
        return this
    }

    /** Draws the overlay background. */
    fun drawFill(canvas: Canvas) {
        paint.xfermode = null
        paint.color = fillColor
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    /** Cuts out spotlight areas and draws them as transparent holes. */
    fun drawHighlights(canvas: Canvas) {
        paint.color = Color.WHITE
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        for (h in highlights) h.draw(canvas, paint)
        if (highlights.any { it is ViewHighlight }) postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        drawFill(canvas)            // 1. Semi-transparent overlay
        drawHighlights(canvas)      // 2. Cut out clickable spotlight areas
        canvas.restoreToCount(saveCount)    //  Apply the transparent regions
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        for (h in highlights) {
            if (h.handleTouch(event, touchSlop)) break
        }
        // Consume all touch events
        return true
    }
}
