package app.logging

import app.toast.LogToaster
import com.zennerel.force.App as ApiService

private val loggerHolder by lazy { LogToaster(ApiService.appContext) }

fun showToast(msg: String) {
    getHelper().showToast(msg)
}

fun getHelper(): LogToaster {
    return loggerHolder
}

fun clear() {
    getHelper().clear()
}
