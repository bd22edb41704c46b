/*
 * Top-level toast helpers sharing one LogToaster, created lazily from App.appContext on first use.
 */
package app.logging

import app.toast.LogToaster
import com.zennerel.force.App

private val loggerHolder by lazy { LogToaster(App.appContext) }

fun showToast(msg: String) {
    getHelper().showToast(msg)
}

fun getHelper(): LogToaster {
    return loggerHolder
}

fun clear() {
    getHelper().clear()
}
