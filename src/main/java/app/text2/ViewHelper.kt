/*
 * View helpers for click handling, outlines, tree walking and visibility. Throttled listeners
 * share one file-level map from view hash code to the last time its action ran; each click is
 * checked against that map. The action runs only when the interval has passed, and only then is
 * the time recorded. List variants register the same throttled listener on every view, and
 * getClickTimes exposes the map itself.
 */
package app.text2

import android.app.Activity
import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.annotation.RequiresApi

// 记录每个 View 的上次点击时间，使用 View 的 hashCode 作为 key
private val lastClickTimes = mutableMapOf<Int, Long>()

// 默认防多重点击的时间间隔（毫秒）
private const val DEFAULT_DEBOUNCE_MILLIS = 500L

/**
 * 给指定的 View 设置点击监听器，并加上防多重点击。
 *
 * @param view         要设置监听器的 View
 * @param debounceTime 多重点击的时间间隔（毫秒），默认 500ms
 * @param action       点击后要执行的操作
 */
fun <T : View> setThrottledClickListener(
    view: T,
    debounceTime: Long = DEFAULT_DEBOUNCE_MILLIS,
    action: (T) -> Unit
) {
    // 获取当前 view 的唯一标识
    val viewId = view.hashCode()

    // The key is taken once at setup, so views with equal hash codes share one timestamp.
    view.setOnClickListener {
        performThrottledClick(viewId, debounceTime, action, it)
    }
}

/** The same, called on the View itself: `view.setThrottledClickListener { }`. */
@JvmName("setThrottledClickListenerOnView")
fun <T : View> T.setThrottledClickListener(debounceTime: Long = DEFAULT_DEBOUNCE_MILLIS, action: (T) -> Unit) =
    setThrottledClickListener(this, debounceTime, action)

/**
 * 实际执行点击逻辑，进行点击判断并调用 action
 */
private fun <T : View> performThrottledClick(
    viewId: Int,
    debounceTime: Long,
    action: (T) -> Unit,
    view: View?
) {
    val currentTime = System.currentTimeMillis()
    val lastClickTime = lastClickTimes[viewId] ?: 0L

    // A first click passes because the default is 0; a clock set backwards also passes. With 500
    // ms and a last run at 1000, a click at 1400 is dropped and one at 1500 runs. Dropped clicks
    // do not move the timestamp.
    if (currentTime - lastClickTime >= debounceTime || currentTime < lastClickTime) {
        // Unchecked cast; the clicked view is the one the listener was set on, so it matches T.
        action(view as T)
        lastClickTimes[viewId] = currentTime
    }
}

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun clipToRoundOutline(view: View, radius: Float) {
    view.clipToOutline = true
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Recomputed from the view's current size each time the outline is requested.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}

/**
 * Pre-order depth-first: each child is followed by all its descendants; a non-ViewGroup yields an
 * empty list.
 */
fun getAllChildren(view: View): List<View> {
    val result = mutableListOf<View>()
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            result.add(child)
            // 递归获取子 View 的所有子孙 View
            result.addAll(getAllChildren(child))
        }
    }
    return result
}

fun setOnClickListeners(views: List<View>, action: (View) -> Unit) {
    views.forEach { view ->
        setThrottledClickListener(view = view, action = action)
    }
}

/**
 * The default delay is 10 ms instead of the 500 ms used elsewhere.
 */
fun setOnClickListenersWithDelay(views: List<View>, delay: Long = 10, action: (View) -> Unit) {
    views.forEach { view ->
        setThrottledClickListener(view = view, debounceTime = delay, action = action)
    }
}

fun setVisible(vararg view: View?) {
    // Null entries are skipped.
    view.forEach {
        it?.visibility = View.VISIBLE
    }

}

fun setInvisible(vararg view: View?) {
    view.forEach {
        it?.visibility = View.INVISIBLE
    }
}

fun setGone(vararg view: View?) {
    view.forEach {
        it?.visibility = View.GONE
    }
}

fun removeFromParent(view: View) {
    val parent = view.parent
    if (parent is ViewGroup) {
        parent.removeView(view)
    }
}

fun getContentView(activity: Activity): View {
    // Throws if the content frame is missing or has no child.
    return (activity.findViewById(android.R.id.content) as ViewGroup).getChildAt(0)!!
}

fun getClickTimes(): Map<Int, Long> {
    // The same map the listeners write to, typed read-only; entries are never removed.
    return lastClickTimes
}
