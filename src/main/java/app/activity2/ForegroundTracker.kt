package app.activity2

import android.app.Activity
import app.bridge.ChangeListener

/** Notified when the app comes to the foreground or leaves it. */
interface ForegroundListener {
    fun onForegroundChanged(isForeground: Boolean)
}

/** A [ForegroundListener] that also hears of each resumed activity. */
interface ActivityListener : ForegroundListener {
    fun onActivityResumed(activity: Activity)
}

/** The activity stack of app.bridge with foreground listeners that also hear of resumed activities. */
class ForegroundTracker : app.bridge.ActivityLifecycleTracker() {

    private val foregroundListeners = mutableListOf<ForegroundListener>()

    val inForeground: Boolean
        get() = !isInBackground

    init {
        addListener(ChangeListener { visible -> foregroundListeners.toList().forEach { it.onForegroundChanged(visible) } })
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        foregroundListeners.toList().forEach { (it as? ActivityListener)?.onActivityResumed(activity) }
    }

    fun addListener(listener: ForegroundListener) {
        foregroundListeners.add(listener)
    }

    fun removeListener(listener: ForegroundListener) {
        foregroundListeners.remove(listener)
    }
}
