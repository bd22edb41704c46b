package com.obrato.extension

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Smoothly scrolls the [RecyclerView] to a specified [position].
 *
 * This function leverages a [LinearSmoothScroller] to provide a smooth scrolling animation
 * and snaps the target view according to the [snap] parameter.
 *
 * Additionally, an [onStopAction] lambda can be provided, which will be executed after
 * the smooth scroll animation has completely stopped.
 *
 * @param position The adapter position (data index) to scroll to.
 * @param snap The snap preference for the View being scrolled to, used for both axes. One of
 * [LinearSmoothScroller.SNAP_TO_START], [LinearSmoothScroller.SNAP_TO_END] or [LinearSmoothScroller.SNAP_TO_ANY].
 * @param onStopAction An optional callback to be executed once the scrolling has finished (stopped).
 */
fun RecyclerView.smoothScrollToPosition(
    position: Int,
    snap: Int = LinearSmoothScroller.SNAP_TO_START,
    onStopAction: (() -> Unit)? = null
) {
    val smoothScroller = object : LinearSmoothScroller(this.context) {
        override fun getHorizontalSnapPreference(): Int = snap
        override fun getVerticalSnapPreference(): Int = snap
        override fun onStop() {
            super.onStop()
            onStopAction?.invoke()
        }
    }
    smoothScroller.targetPosition = position
    this.layoutManager?.startSmoothScroll(smoothScroller)
}

/**
 * Checks if the [RecyclerView] has been scrolled to its **top** position.
 *
 * This function indicates whether the content has reached its top-most edge and can no longer be scrolled up.
 * **Note for Horizontal Layouts:** If the `RecyclerView` is configured for horizontal scrolling,
 * this will always return `true` because the `canScrollVertically(-1)` check will always be false.
 *
 * @return `true` if the `RecyclerView` is fully scrolled to the top, `false` otherwise.
 */
@Suppress("unused")
fun RecyclerView.isAtTop(): Boolean = !canScrollVertically(-1)
/**
 * Checks if the [RecyclerView] has been scrolled to its **bottom** position.
 *
 * This function indicates whether the content has reached its bottom-most edge and can no longer be scrolled down.
 * **Note for Horizontal Layouts:** If the `RecyclerView` is configured for horizontal scrolling,
 * this will always return `true` because the `canScrollVertically(1)` check will always be false.
 *
 * @return `true` if the `RecyclerView` is fully scrolled to the bottom, `false` otherwise.
 */
@Suppress("unused")
fun RecyclerView.isAtBottom(): Boolean = !canScrollVertically(1)
