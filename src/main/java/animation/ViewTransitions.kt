package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.ui2.DisplayUtils

/**
 * Utility class for animating views
 */
object ViewTransitions {

    /**
     * Smooth transition between views by simultaneously fading out one and fading in the other one
     *
     * @param toR   View to fade out and hide afterwards
     * @param toI   View to hide right away
     * @param fromR View to fade in
     */
    fun fadeSwap(toR: View, toI: View, fromR: View) {
        toI.visibility = View.GONE
        val a1 = ObjectAnimator.ofFloat(fromR, View.ALPHA, 1.0F)
        val a2 = ObjectAnimator.ofFloat(toR, View.ALPHA, 0.0F)
        val set = AnimatorSet()
        set.playTogether(a1, a2)
        set.duration = toI.context.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                toR.visibility = View.GONE
                toR.alpha = 1.0f
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                fromR.visibility = View.VISIBLE
            }
        })
        set.start()
    }

    /**
     * Smooth vertical transition from one view to the other
     *
     * @param toI   View to hide
     * @param toR   View to show
     * @param fromR View to hide
     */
    fun slideSwap(toI: View, toR: View, fromR: View) {
        if (toR.visibility == View.VISIBLE) {
            toI.visibility = View.GONE
            fromR.visibility = View.GONE
        } else {
            fromR.visibility = View.GONE
            val translationY = DisplayUtils.dpToPx(40)
            val alpha1 = ObjectAnimator.ofFloat(toR, View.ALPHA, 0.0f, 1.0f)
            val y1 = ObjectAnimator.ofFloat(toR, View.TRANSLATION_Y, translationY, 0.0f)
            val alpha2 = ObjectAnimator.ofFloat(toI, View.ALPHA, 1.0f, 0.0f)
            val y2 = ObjectAnimator.ofFloat(toI, View.TRANSLATION_Y, 0.0f, -translationY)
            val set = AnimatorSet()
            set.playTogether(alpha1, y1, alpha2, y2)
            set.duration = toR.context.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    toI.visibility = View.GONE
                    toI.alpha = 1.0f
                    toR.translationY = 0.0f
                    toI.translationY = 0.0f

                }

                override fun onAnimationStart(animation: Animator) {
                    toR.translationY = 0.0f
                    toI.translationY = 0.0f
                    toR.visibility = View.VISIBLE
                }
            })
            set.start()
        }
    }

    /**
     * Show a view and hide two others
     *
     * @param toShow view to show
     * @param toHide first view to hide
     * @param toHide2 second view to hide
     */
    fun showOnly(toShow: View, toHide: View, toHide2: View) {
        toShow.visibility = View.VISIBLE
        toHide.visibility = View.GONE
        toHide2.visibility = View.GONE
    }

    const val DEBUG = false
}
