/*
 * Serves as one entry point for the foreground state, listener registration and application object
 * held by AppState, and for the top activity from ActivityTracker.
 */
package app.core

import android.app.Activity
import android.app.Application
import app.bridge.ActivityTracker
import app.bridge.ChangeListener as AppStateListener

object AppLifecycle {
    fun removeListener(appStateListener: AppStateListener) {
        AppState.listeners.remove(appStateListener)
    }

    /**
     * With callOnAdd set, the listener first gets the current state and is then registered for
     * later changes.
     */
    fun addListener(callOnAdd: Boolean, appStateListener: AppStateListener) {
        if (callOnAdd) {
            appStateListener.onChanged(isForeground())
        }
        AppState.listeners.add(appStateListener)
    }

    fun isForeground(): Boolean {
        return AppState.isForeground()
    }

    val currentActivity: Activity?
        get() = ActivityTracker.getTopActivity()

    val application: Application
        get() = AppState.application
}
