/*
 * Exposes one shared ForegroundTracker through app-wide helpers for the top activity, foreground
 * state, finishing activities and foreground listeners. All of them read the tracker's state,
 * which only changes once registerWith attaches it to the Application.
 */
package app.activity2

import android.app.Activity
import android.app.Application

object ActivityStack {

    /**
     * This one instance backs every method here and is also the callbacks object handed to the
     * Application.
     */
    @JvmField
    val lifecycleCallbacks = ForegroundTracker()

    /**
     * @return the top activity of the current application
     */
    @JvmStatic
    fun getTopActivity(): Activity? {
        return lifecycleCallbacks.getTopActivity()
    }

    /**
     * @return 当前app处于后台
     */
    @JvmStatic
    fun isAppInBackground(): Boolean {
        return !lifecycleCallbacks.inForeground
    }

    /**
     * @return 当前app处于前台
     */
    @JvmStatic
    fun isAppForeground(): Boolean {
        return lifecycleCallbacks.inForeground
    }

    /**
     * 关闭所有Activity
     */
    @JvmStatic
    fun finishAllActivities() {
        val activityStack: List<Activity> = lifecycleCallbacks.activityStack
        // Walks indices from last to first, so for three entries finish runs on index 2, then 1,
        // then 0.
        for (i in activityStack.indices.reversed()) {
            activityStack[i].finish()
        }
    }

    @JvmStatic
    fun registerWith(context: Application) {
        context.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * @param callOnAdd      是否立即通知 Listener 当前前后台状态
     * @param listener       接收前后台切换事件的 Listener
     */
    @JvmStatic
    fun registerListener(callOnAdd: Boolean, listener: ForegroundListener) {
        // The listener first gets the current state and is added for later changes only
        // afterwards.
        if (callOnAdd) {
            listener.onForegroundChanged(isAppForeground())
        }
        lifecycleCallbacks.addListener(listener)
    }

    /**
     * @param listener 已注册的 Listener
     */
    @JvmStatic
    fun removeListener(listener: ForegroundListener) {
        lifecycleCallbacks.removeListener(listener)
    }
}
