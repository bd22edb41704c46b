package app.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import app.text.ByteDecoder as StringDecoder

/**
 * Runs endless up-and-down pulse animations on views, keeping one animator per view
 * so a running pulse can be cancelled before another one starts.
 */
object PulseAnimator {
	val animators: MutableMap<Int, ObjectAnimator> = mutableMapOf()

	fun resetView(view: View) {
		val key = view.hashCode()
		animators[key]?.also {
			it.cancel()
		}
		animators.remove(key)
		view.translationY = 0f
	}

	fun resetViews(vararg views: View) {
		views.forEach {
			resetView(it)
		}
	}

	fun startPulse(view: View, from: Float = 0f, to: Float = 20f): ObjectAnimator {
		resetView(view)

		val animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), byteArrayOf()), from, to).apply {
			duration = 800
			repeatMode = ValueAnimator.REVERSE
			repeatCount = ValueAnimator.INFINITE
		}
		animator.start()
		animators[view.hashCode()] = animator
		return animator
	}

	fun startPulses(views: Array<View>, from: Float = 0f, to: Float = 20f) {
		views.forEach {
			startPulse(it, from, to)
		}
	}
}
