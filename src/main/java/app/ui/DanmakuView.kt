/*
 * Schedules comment views to scroll across a FrameLayout overlay. startComments resets state and
 * starts a main-thread Handler loop that, every commentDiff milliseconds, increments the round,
 * asks the ViewProvider for a view, adds it at a fixed or random top margin and animates it over
 * commentDuration, removing it when the animation ends. Running animators are kept in a map keyed
 * by the child's hashCode so that pause, resume and clear can reach them, and window visibility
 * changes pause or resume them.
 */
package app.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.text.ByteDecoder as StringDecoder
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

/**
 * FrameLayout overlay that scrolls comment views, supplied by a [ViewProvider],
 * from the right edge to the left edge at a fixed interval.
 */
class DanmakuView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
	/**
	 * Supplies the view for each comment.
	 */
	interface ViewProvider {
		/**
		 * Returns the view for the comment of the given round
		 */
		fun getView(round: Int): View
	}

	private var viewProvider: ViewProvider? = null
	var commentDiff = 1000L
	var commentDuration = Duration.ofSeconds(3).toMillis()
	private var currentRound = 0
	private var paused = false
	/**
	 * Applied to every comment when greater than zero; zero or a negative value gives each comment
	 * a random margin.
	 */
	var mTopMargin: Int = -1

	private val animators = ConcurrentHashMap<Int, ObjectAnimator>()


	private val messageWhat = 1001

	private val handler = object : Handler(Looper.getMainLooper()) {
		// Each message schedules the next one, so the loop runs until clearComments drops pending
		// messages; rounds keep counting while paused even though showComment adds nothing then.
		override fun handleMessage(msg: Message) {
			// If there's a rollover just start over to zero. We'd have to shut off after a long time for this to matter.
			currentRound = if (currentRound == Int.MAX_VALUE) 0 else currentRound + 1
			showComment(currentRound)
			sendEmptyMessageDelayed(messageWhat, commentDiff)
		}

	}

	fun clearComments() {
		// Dropping queued messages stops the loop; paused stays true until startComments resets
		// it.
		handler.removeCallbacksAndMessages(null)
		paused = true
		animators.values.forEach { it.cancel() }
		removeAllViews()
		animators.clear()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		clearComments()
	}

	fun pauseComments() {
		paused = true
		animators.values.forEach { it.pause() }
	}

	fun resumeComments() {
		paused = false
		animators.values.forEach { it.resume() }
	}

	fun startComments(
		viewProvider: ViewProvider,
		commentDiff: Long = Duration.ofSeconds(2).toMillis(),
		commentDuration: Long = Duration.ofSeconds(5).toMillis(),
		mTopMargin: Int = -1
	) {
		clearComments()
		this.viewProvider = viewProvider
		this.commentDiff = commentDiff
		this.commentDuration = commentDuration
		this.paused = false
		this.currentRound = 0
		this.mTopMargin = mTopMargin
		// The first comment appears after one commentDiff delay and gets round 1, since the
		// handler increments the round before showing it.
		handler.sendEmptyMessageDelayed(messageWhat, commentDiff)
	}

	private fun showComment(round: Int) {
		if (paused) return
		val vp = this.viewProvider
		if (vp == null) throw Exception(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
		val child = vp.getView(round)
		// Large UNSPECIFIED measure spec so the child takes its natural size
		child.measure(Int.MAX_VALUE shr 2, Int.MAX_VALUE shr 2)
		val width = child.measuredWidth
		val height = child.measuredHeight

		val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		if (mTopMargin > 0)
			lp.topMargin = mTopMargin
		else
			lp.topMargin = Random.nextInt(0, (this.height - height).coerceAtLeast(1))
		addView(child, lp)
		// Animates from this view's width to minus the child's width, at constant speed over
		// commentDuration.
		val animator = ObjectAnimator.ofFloat(child, StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.width.toFloat(), -width.toFloat())
		animator.duration = commentDuration
		animator.interpolator = LinearInterpolator()
		animator.addListener(object : Animator.AnimatorListener {
			// Android also calls this after cancel, so every finished or cancelled comment is
			// removed from the layout and from the map.
			override fun onAnimationEnd(animation: Animator) {
				removeView(child)
				animators.remove(child.hashCode())
			}

			override fun onAnimationCancel(animation: Animator) {

			}

			override fun onAnimationRepeat(animation: Animator) {

			}

			override fun onAnimationStart(animation: Animator) {

			}

		})
		animator.start()
		animators[child.hashCode()] = animator
	}

	override fun onWindowVisibilityChanged(visibility: Int) {
		super.onWindowVisibilityChanged(visibility)
		if (visibility == View.VISIBLE)
			this.resumeComments()
		else
			this.pauseComments()
	}
}
