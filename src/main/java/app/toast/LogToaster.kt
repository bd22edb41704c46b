package app.toast

import android.content.Context
import android.widget.Toast

/** Shows one toast at a time: a new message takes the place of the one on screen. */
class LogToaster(private val context: Context) {

    private var toast: Toast? = null

    fun showToast(msg: String) {
        clear()
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT).apply { show() }
    }

    fun clear() {
        toast?.cancel()
        toast = null
    }
}
