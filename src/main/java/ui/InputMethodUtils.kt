/*
 * Soft keyboard helpers: they hide or show it for an activity or a view, and detach views that the
 * input method manager still references through private fields. Each method fetches the manager by
 * a decoded service name. When the result is not an InputMethodManager, the manager call is
 * skipped. The methods share no state and can be called in any order.
 */
package ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.text.ByteDecoder as StringDecoder

object InputMethodUtils {
    fun fixInputMethodLeak(destContext: Context?) {
        if (destContext == null) return

        val inputMethodManager = destContext.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? InputMethodManager
        var data = arrayOf<String>()

        for (i in 0 until 3) {
            val name = data[i]
            try {
                // Reflection on the manager's runtime class looks up each named field. A null
                // manager or an absent field throws here, and the catch moves on to the next name.
                val destField = inputMethodManager!!::class.java.getDeclaredField(name)
                if (!destField.isAccessible) {
                    destField.isAccessible = true
                }
                val obj = destField[inputMethodManager]
                if (obj != null && obj is View) {
                    val viewContext = obj.context
                    // A view that belongs to another context ends the whole scan, so any later
                    // fields are left untouched.
                    if (viewContext != destContext) {
                        return
                    }
                    // Only views whose context equals destContext are cleared from the manager.
                    destField[inputMethodManager] = null
                }
            } catch (ignored: Throwable) {
            }
        }
    }

    fun hideKeyboard(activity: Activity) {
        // Without a focused view that holds a window token there is no window to hide the keyboard
        // from, so the call is skipped.
        if (activity.currentFocus != null && activity.currentFocus!!.windowToken != null) {
            val hideSoftInputMethodManager = activity.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? InputMethodManager
            hideSoftInputMethodManager?.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun showKeyboard(v: EditText?) {
        if (v == null) return
        v.isFocusable = true
        v.isFocusableInTouchMode = true
        v.requestFocus()
        v.requestFocusFromTouch()
        val showSoftInputMethodManager =
            v.context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? InputMethodManager
        showSoftInputMethodManager?.showSoftInput(v, InputMethodManager.SHOW_FORCED)
        showSoftInputMethodManager?.toggleSoftInput(
            InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY
        )
    }

    fun hideKeyboardFromView(context: Context, v: EditText) {
        val imm = context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? InputMethodManager
        imm?.hideSoftInputFromWindow(v.windowToken, 0)
    }
}
