/*
 * Holds exactly one child and lets the user drag it around with a finger, always keeping it inside
 * this frame's bounds. onLayout picks up the child and installs the touch handler. onTouch moves
 * the child by changing its translation, with clampX and clampY limiting each step. On release it
 * either treats a quick touch as a click or calls snapToEdge, which starts a Scroller that
 * computeScroll applies frame by frame.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Scroller
import app.text.ByteDecoder

@SuppressLint("ClickableViewAccessibility")
class DraggableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val scroller: Scroller = Scroller(context)

    /**
     * Translation that puts the child's left edge on this frame's left edge, e.g. a child laid out
     * at left 40 gives -40.
     */
    private val translationXLeft: Float
        get() = 0F - targetView.left

    /**
     * Translation that puts the child's right edge on this frame's right edge, e.g. frame width
     * 1080, child width 200 at left 40 gives 840.
     */
    private val translationXRight: Float
        get() = (width - targetView.width - targetView.left).toFloat()

    lateinit var targetView: View

    /**
     * Raw screen position of the previous pointer event, so each move applies only the change
     * since then.
     */
    private var lastX = 0F
    private var lastY = 0F
    private var downTime = 0L

    /**
     * While the scroller is running, each frame copies its position into the child's translation
     * and asks for another frame.
     */
    override fun computeScroll() {
        super.computeScroll()
        if (scroller.computeScrollOffset()) {
            targetView.translationX = scroller.currX.toFloat()
            targetView.translationY = scroller.currY.toFloat()
            postInvalidate()
        }
    }

    private fun snapToEdge() {
        val startX = targetView.translationX.toInt()
        val startY = targetView.translationY.toInt()
        // Compares the child's current center with the frame's center, e.g. left 0, width 200,
        // translationX 300 gives 400 < 540 in a 1080 frame, so it snaps left. Only x moves, over
        // 1000 ms.
        val shouldLeft = (startX + targetView.width / 2 + targetView.left) < width / 2
        val deltaX = if (shouldLeft) (translationXLeft - targetView.translationX).toInt() else (translationXRight - targetView.translationX).toInt()
        scroller.startScroll(startX, startY, deltaX, 0, 1000)
        postInvalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The layout accepts exactly one child and throws otherwise.
        if (childCount != 1) {
            throw IllegalArgumentException(
                ByteDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        // Runs on every layout pass, so the child and its listener are fetched and set again each
        // time.
        targetView = getChildAt(0)
        targetView.setOnTouchListener { view, event ->
            onTouch(view, event)
        }
    }

    /**
     * Consumes every event so the child keeps getting the rest of the gesture.
     */
    private fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                lastX = event.rawX
                lastY = event.rawY
                // Stops a running snap so the finger takes over from where the child is now.
                if (!scroller.isFinished) {
                    scroller.abortAnimation()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val rawX = event.rawX
                val rawY = event.rawY
                // Raw coordinates are used so the deltas are not affected by the child's own
                // movement.
                val distanceX = rawX - lastX
                val distanceY = rawY - lastY
                val toX = clampX(targetView.translationX + distanceX)
                val toY = clampY(targetView.translationY + distanceY)
                targetView.translationX = toX
                targetView.translationY = toY
                lastX = rawX
                lastY = rawY
            }
            MotionEvent.ACTION_UP -> {
                // A short press counts as a click, otherwise snap to the nearer side
                if (System.currentTimeMillis() - downTime < 100) {
                    targetView.performClick()
                } else {
                    snapToEdge()
                }
            }
        }
        return true
    }

    private fun clampY(y: Float): Float {
        // Keeps the child's top at or below the frame's top and its bottom inside the frame, e.g.
        // height 1920 with a child at top 100 and 200 tall allows -100 to 1620.
        return Math.min(Math.max(0F - targetView.top, y), (height - targetView.height - targetView.top).toFloat())
    }

    private fun clampX(x: Float): Float {
        return Math.min(Math.max(translationXLeft, x), translationXRight)
    }
}
