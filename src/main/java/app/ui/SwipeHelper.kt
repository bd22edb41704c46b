package app.ui

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.text.ByteDecoder
import kotlin.math.abs

/**
 * Enable swipe interaction on a view with optional left and right drag distance limits.
 *
 * @param leftDistance Maximum distance (in pixels) the view can be swiped left
 * @param rightDistance Maximum distance (in pixels) the view can be swiped right
 */
@SuppressLint("ClickableViewAccessibility")
fun View.enableSwipe(leftDistance: Float, rightDistance: Float) {
    if (leftDistance < 0 || rightDistance < 0) {
        throw IllegalArgumentException(ByteDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
    var downX = 0f /** Start coordinates on touch down */

    var downY = 0f
    var downTime = 0L /** Touch down timestamp (used for determining a click) */
    var startX = 0f  /** Translation start position (used in MotionEvent.ACTION_MOVE) */
    var startY = 0f  /** Translation start position (used in MotionEvent.ACTION_MOVE) */
    var animator: ObjectAnimator? = null  /** Rebound animation (when drag ends) */
    var dragging = false  /** Whether dragging is currently allowed */

    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    setOnTouchListener {_, event->
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
                /** Reset state */
                dragging = false
                animator?.cancel()

                downTime = System.currentTimeMillis()
                downX = event.rawX
                downY = event.rawY
                startX = this.translationX
                startY = this.translationY
            }

            MotionEvent.ACTION_MOVE -> {
                val heldTime = System.currentTimeMillis() - downTime
                if (heldTime > ViewConfiguration.getTapTimeout()) {
                    val dx = event.rawX - downX
                    val dy = event.rawY - downY

                    if ((abs(dx) >= abs(dy) && abs(dx) > touchSlop) || dragging) {
                        dragging = true
                    }
                    parent.requestDisallowInterceptTouchEvent(dragging)

                    if (dragging){
                        val x = (startX + dx).coerceIn(-leftDistance, rightDistance)
                        this.translationX = x
                    }
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL->{
                parent.requestDisallowInterceptTouchEvent(false)
                val currentX = this.translationX
                if (currentX != 0f) {
                    val targetX = when {
                        currentX > 0 -> {
                            if (currentX < rightDistance / 2) 0f else rightDistance
                        }
                        else ->{
                            if (currentX >= -leftDistance / 2) 0f else -leftDistance
                        }
                    }

                    animator = ObjectAnimator.ofFloat(this, ByteDecoder.decode(byteArrayOf(), byteArrayOf()), currentX, targetX).apply {
                        start()
                    }
                } else {
                    // If swipe distance is 0, treat as a click
                    val heldTime = System.currentTimeMillis() - downTime
                    if (heldTime < ViewConfiguration.getTapTimeout()) {
                        performClick()
                    }
                }
            }
        }
        true
    }

}
