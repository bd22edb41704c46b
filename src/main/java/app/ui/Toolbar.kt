/*
 * Inflates the toolbar binding and configures it in place, setting the title, showing or hiding
 * the back button, optionally tinting both white, and sending back clicks to the activity.
 */
package app.ui

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.obrato.widget.databinding.SpringToolbarBinding

/**
 * Inflates the toolbar layout, lets [bind] configure it and returns its root view.
 */
inline fun inflateToolbar(
    activity: Activity,
    crossinline bind: SpringToolbarBinding.() -> Unit
): View = SpringToolbarBinding.inflate(activity.layoutInflater).apply(bind).root

fun createToolbar(activity: Activity, title:String, back: Boolean = true, white: Boolean = false): View = inflateToolbar(activity){
    this.title.text = title
    this.back.visibility = if(back) View.VISIBLE else View.GONE
    // When white is false, both the icon and the title keep the colors from the layout, because
    // nothing is reset here.
    if (white) {
        this.back.setColorFilter(Color.WHITE)
        this.title.setTextColor(Color.WHITE)
    }
    this.back.setOnClickListener { activity.onBackPressed() }
}
