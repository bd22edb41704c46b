/*
 * Runs an endless, fading wobble on a view about its center, through 10, -10, 6, -6, 3 and -3 and
 * back to 0 every 1.2 seconds. One animator per view is kept in a map keyed by hashCode.
 * startWobble replaces any animator already there, and stopWobble cancels it and sets the view's
 * rotation back to 0.
 */
package app.ui

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.text.ByteDecoder

object WobbleAnimator {

    private val wobbleAnimators = mutableMapOf<Int, ObjectAnimator>()

    fun startWobble(view: View): ObjectAnimator {
        // 如果已有动画，先停止
        stopWobble(view)
        // The pivot comes from the measured natural size, not the laid-out size, e.g. 120 by 48
        // gives a pivot of 60, 24.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.pivotX = (view.measuredWidth / 2.0).toFloat()
        view.pivotY = (view.measuredHeight / 2.0).toFloat()

        val anim = ObjectAnimator.ofFloat(
            view,
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            0f,  // 起始角度
            10f,  // 顺时针最大角度
            -10f, // 逆时针最大角度
            6f, -6f,
            3f, -3f,
            0f    // 回到 0
        ).apply {
            duration = 1200
            // The keyframes start and end at 0, so each restart continues without a jump.
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }

        wobbleAnimators[view.hashCode()] = anim
        // The animator is returned so the caller can adjust or listen to it. stopWobble still
        // cancels it through the map.
        return anim
    }

    fun stopWobble(view: View) {
        val viewId = view.hashCode()
        wobbleAnimators[viewId]?.cancel()
        wobbleAnimators.remove(viewId)
        // 恢复角度
        view.rotation = 0f
    }
}
