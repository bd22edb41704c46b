/*
 * Follows activity lifecycle callbacks to keep a stack of live activities, top last, and to tell
 * when the whole app leaves or returns to the foreground. When the count of started activities
 * drops to zero, the app is marked in background and listeners get false; the next resume marks it
 * foreground and sends true. Stops caused by a configuration change are counted apart, so a
 * rotation does not look like leaving the app. Each callback also dispatches a message with the
 * activity's class name to BridgeUtils.
 */
package app.bridge

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.text.ByteDecoder
import java.util.LinkedList

open class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    private val listeners = mutableListOf<ChangeListener>()
    val activityStack = LinkedList<Activity>()

    // 应用是否处于后台
    private var inBackground = false

    // 应用中当前有多少个Activity处于start状态
    private var startedCount = 0

    // 是否是配置变化所导致的Activity生命周期变化
    private var configChanges = 0

    val isInBackground:Boolean
    get() {
        return inBackground
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        BridgeUtils.dispatch(ByteDecoder.decode(byteArrayOf(), byteArrayOf())+activity.localClassName)
        pushActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        BridgeUtils.dispatch(ByteDecoder.decode(byteArrayOf(), byteArrayOf())+activity.localClassName)
        activityStack.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        BridgeUtils.dispatch(ByteDecoder.decode(byteArrayOf(), byteArrayOf())+activity.localClassName)
        pushActivity(activity)
        if (inBackground) {
            inBackground = false
            dispatchVisibility(true)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        BridgeUtils.dispatch(ByteDecoder.decode(byteArrayOf(), byteArrayOf())+activity.localClassName)
        if (!inBackground) {
            pushActivity(activity)
        }
        // A configuration-change stop left configChanges negative, and the restart that follows
        // pays it back instead of counting a new start. For example, rotating A takes
        // configChanges to -1 with startedCount still 1, then the restart brings configChanges
        // back to 0.
        if (configChanges < 0) {
            configChanges++
        } else {
            startedCount++
        }
    }

    override fun onActivityStopped(activity: Activity) {
        BridgeUtils.dispatch(ByteDecoder.decode(byteArrayOf(), byteArrayOf())+activity.localClassName)
        if (activity.isChangingConfigurations) {
            // 处于配置变化导致的Activity生命周期变化逻辑
            configChanges--
        } else {
            startedCount--
            if (startedCount <= 0) {
                inBackground = true
                dispatchVisibility(false)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityPaused(activity: Activity) {
        BridgeUtils.dispatch(ByteDecoder.decode(byteArrayOf(), byteArrayOf())+activity.localClassName)
    }

    /**
     * Moves an activity already in the stack to the end, or appends it, so the last element is the
     * one most recently created, started or resumed.
     */
    fun pushActivity(act: Activity) {
        if (activityStack.contains(act)) {
            if (activityStack.last != act) {
                activityStack.remove(act)
                activityStack.addLast(act)
            }
        } else {
            activityStack.addLast(act)
        }
    }

    fun dispatchVisibility(visible: Boolean) {
        BridgeUtils.dispatch(ByteDecoder.decode(byteArrayOf(), byteArrayOf())+visible)
        listeners.forEach { it.onChanged(visible) }
    }

    fun getTopActivity(): Activity? {
        return activityStack.lastOrNull()
    }

    fun removeListener(listener: ChangeListener) {
        listeners.remove(listener)
    }

    fun addListener(listener: ChangeListener) {
        listeners.add(listener)
    }
}
