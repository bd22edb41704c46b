/*
 * Turns process lifecycle events into one Boolean callback, true on ON_RESUME and false on
 * ON_PAUSE, and keeps no state between calls.
 */
package com.obrato.util_kit.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ApplicationObserver(private val callback: (Boolean) -> Unit) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE) fun onPause() {
        callback(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME) fun onResume() {
        callback(true)
    }
}
