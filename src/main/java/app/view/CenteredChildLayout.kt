/*
 * Holds one child view in a RelativeLayout, pinned to the top and centered horizontally, and has
 * an OffsetAligner align it before every draw. The child is added during construction. The
 * pre-draw listener is registered only while the layout is attached to a window. inCenter holds a
 * CenterMode that subclasses set. The layout reports the full size given by its parent's measure
 * specs, whatever its child's size.
 */
package app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

abstract class CenteredChildLayout @JvmOverloads constructor(
    val child: View,
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    var inCenter: CenterMode = CenterMode.DEFAULT

    private val drawHelper: OffsetAligner = OffsetAligner(context)
    /**
     * The listener is kept in a field so the same instance can be removed in onDetachedFromWindow.
     */
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener { this.onPreDraw() }

    init {
        layoutChild()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
    }
    private fun layoutChild() {
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(ALIGN_PARENT_TOP)
        layoutParams.addRule(CENTER_HORIZONTAL)

        this.addView(child, layoutParams)

    }

    private fun onPreDraw(): Boolean {
        drawHelper.alignChild(this)
        // Returning true lets the current draw pass go ahead.
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The size is read straight from the specs, so an UNSPECIFIED spec can give 0.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(width, height)
    }

    /**
     * The layout always reports itself as unfocused, whatever its real focus state.
     */
    override fun isFocused(): Boolean {
        return false
    }
}
