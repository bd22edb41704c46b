/*
 * Adds an inflated overlay view above a particular TextView in an activity's content area, and
 * removes it again. The overlay is marked with a tag string so it can be found later. Both entry
 * points search the whole tree under android.R.id.content through collectViews. The overlay is
 * placed by margins from buildLayoutParams, which subclasses can override.
 */
package app.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

open class TagOverlay(
    private val tag: String,
    private val targetId: Int,
    private val targetText: String,
    private val layoutId: Int
) {
    /**
     * Created once per instance and given to every overlay this instance inflates.
     */
    private val generatedId: Int = View.generateViewId()
    fun removeOverlays(activity: Activity) {
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)

        val allViews = collectViews(rootView)
        if (allViews.isEmpty()) return

        // allViews is a separate list, so removing views from their parents does not change what
        // this loop walks.
        allViews.forEach {
            if (it.tag == tag) {
                removeFromParent(it)
            }
        }
    }

    fun addOverlay(activity: Activity) {
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)

        val allViews = collectViews(rootView)
        if (allViews.isEmpty()) return
        // Keeps at most one overlay per tag on screen.
        if (allViews.any { it.tag == tag }) return

        // Takes the first match in depth-first order. The id, the TextView type and the text must
        // all match.
        val targetView = allViews.firstOrNull {
            it.id == targetId && it is TextView && it.text == targetText
        } ?: return

        val coordinates = IntArray(2)
        targetView.getLocationOnScreen(coordinates)
        val targetViewX = coordinates[0].toFloat()
        val targetViewY = coordinates[1].toFloat()
        val overlayView = LayoutInflater.from(activity).inflate(layoutId, null, false)
        overlayView.id = generatedId
        // Measured with UNSPECIFIED so its natural size is known before the margins are worked
        // out.
        overlayView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        overlayView.tag = tag

        rootView.addView(
            overlayView,
            buildLayoutParams(
                targetViewX,
                targetViewY,
                targetView.measuredWidth,
                targetView.measuredHeight,
                overlayView.measuredWidth,
                overlayView.measuredHeight
            )
        )
    }

    /**
     * Returns every descendant in depth-first pre-order, not the starting view itself. A view that
     * is not a ViewGroup gives an empty list.
     */
    private fun collectViews(view: View): List<View> {
        val list = mutableListOf<View>()
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val childView = view.getChildAt(i)
                list.add(childView)
                list.addAll(collectViews(childView))
            }
        }
        return list
    }

    open fun buildLayoutParams(
        sourceX: Float,
        sourceY: Float,
        sourceWidth: Int,
        sourceHeight: Int,
        targetWidth: Int,
        targetHeight: Int
    ): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // Centers the overlay horizontally over the source and sets its bottom at the source's
        // top, e.g. x 100, width 200, overlay width 80 gives left 160; y 500, overlay height 40
        // gives top 460.
        params.leftMargin = (sourceX + (sourceWidth - targetWidth) / 2F).toInt()
        params.topMargin = (sourceY - targetHeight).toInt()
        return params
    }

    /**
     * Does nothing when the parent is not a ViewGroup, including when there is no parent.
     */
    fun removeFromParent(view: View) {
        val parent = view.parent
        if (parent is ViewGroup) {
            parent.removeView(view)
        }
    }
}
