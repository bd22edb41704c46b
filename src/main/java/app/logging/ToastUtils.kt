/*
 * Context extensions that show a centered toast built from a custom layout, with a string-resource
 * variant that delegates to it.
 */
package app.logging

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.zennerel.force.R

fun Context.showToast(message: String, duration: Int  = Toast.LENGTH_SHORT) {
    // Empty text shows no toast at all.
    if (message.isEmpty()) {
        return
    }
    //创建一个自定义布局的Toast
    val toast = Toast(this)
    val inflater = LayoutInflater.from(this)
    //加载Toast布局
    val view: View = inflater.inflate(R.layout.layout_toast, null)
    //初始化布局控件

    view.findViewById<TextView>(R.id.toast_text).text = message
    toast.view = view
    //Toast居中显示
    toast.setGravity(Gravity.CENTER, 0, 0)
    //设置Toast显示时长
    toast.duration = duration
    toast.show()

}

/**
 * Resolves the id to text first, so an empty resource string also shows nothing.
 */
fun Context.showToastResource(messageId: Int, duration: Int  = Toast.LENGTH_SHORT) {
    showToast(getString(messageId),duration)
}
