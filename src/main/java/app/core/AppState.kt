/*
 * Holds the application object, the foreground flag and the listeners that setForeground notifies.
 */
package app.core

import android.app.Application
import app.bridge.ChangeListener

object AppState {
    lateinit var application: Application

    private var foreground: Boolean = false

    val listeners = mutableListOf<ChangeListener>()

    fun isForeground(): Boolean {
        return foreground
    }

    /**
     * Every listener is notified in registration order, even when the value has not changed.
     */
    fun setForeground(value: Boolean) {
        foreground = value
        for (listener in listeners) {
            listener.onChanged(value)
        }
    }
}
