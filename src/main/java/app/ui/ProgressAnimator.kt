/*
 * Animates a ProgressBar from 0 up to a target value after a start delay, easing in and out.
 */
package app.ui

import android.animation.ObjectAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar
import app.text.ByteDecoder

object ProgressAnimator {
    fun animateProgress(bar: ProgressBar, targetProgress: Int, startDelay: Long = 200, duration: Long = 1000) {
        // Always starts from 0, whatever progress the bar shows now.
        ObjectAnimator.ofInt(
            bar,
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            0,
            targetProgress
        ).apply {
            this.startDelay = startDelay
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
        }.start()
    }
}
