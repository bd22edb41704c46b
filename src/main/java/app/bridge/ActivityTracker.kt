/*
 * Exposes one shared ActivityLifecycleTracker through static entry points, so Java and Kotlin
 * callers can query foreground state, the top activity and the activity stack without holding the
 * tracker. register must run before the tracker receives any lifecycle callbacks.
 */
package app.bridge

import android.app.Activity
import android.app.Application
import app.text.ByteDecoder as StringDecoder
import kotlin.jvm.JvmStatic

object ActivityTracker {

    @JvmField
    val stack = ActivityLifecycleTracker()

    /**
     * This is the negation of the tracker's isInBackground flag, so it and isBackground give
     * opposite answers for the same state.
     */
    @JvmStatic fun isForeground(): Boolean {
        return !stack.isInBackground
    }

    @JvmStatic fun isBackground(): Boolean {
        return stack.isInBackground
    }

    @JvmStatic fun removeListener(listener: ChangeListener) {
        stack.removeListener(listener)
    }

    @JvmStatic fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(stack)
    }

    @JvmStatic fun addListener(listener: ChangeListener) {
        stack.addListener(listener)
    }

    @JvmStatic fun getTopActivity(): Activity? {
        return stack.getTopActivity()
    }

    @JvmStatic fun finishAllActivities() {
        BridgeUtils.dispatch(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // finish from the top of the stack down
        val activities = stack.activityStack
        // The loop walks indices downward. With an empty stack, size - 1 is -1, so the body never
        // runs.
        for (i in activities.size - 1 downTo 0) {
            activities[i].finish()
        }
    }

}
