/*
 * Runs endless shake animations on views, swinging a float property through 0, minus the given
 * amount, 0, plus it and back to 0 every 3 seconds. One animator per view is kept in a map keyed
 * by hashCode, so stopShake can find and cancel it later.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Build
import android.view.View
import android.view.animation.LinearInterpolator
import app.text.ByteDecoder

object ShakeAnimator {

    /**
     * startShake stops any existing entry first, so each key holds at most one running animator.
     */
    private val shakeAnimators = mutableMapOf<Int, ObjectAnimator>()

    fun startShake(view: View, shakeDegree: Float, fraction: Float) {
        stopShake(view)

        val targetId = view.hashCode()
        val shakeAnim = ObjectAnimator.ofFloat(
            view,
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            0f, -shakeDegree, 0f, shakeDegree, 0f
        ).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = 3000
            // On API 22 and up the animation starts partway through its cycle, e.g. fraction 0.5
            // starts at the middle 0 keyframe, heading toward the plus amount. Older versions
            // start from the beginning.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                setCurrentFraction(fraction)
            }
            start()
        }

        shakeAnimators[targetId] = shakeAnim
    }

    fun stopShake(view: View) {
        val targetId = view.hashCode()
        val shakeAnim = shakeAnimators[targetId]
        shakeAnim?.cancel()
        shakeAnimators.remove(targetId)
    }
}
