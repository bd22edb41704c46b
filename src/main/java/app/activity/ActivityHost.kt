/*
 * Describes what an activity supplies for binding; onBind forwards it to bindHost.
 */
package app.activity

import android.app.Activity
import android.view.View
import ui.FragmentUtils

interface ActivityHost {

    val viewBinder: FragmentUtils

    val hostView: View?

    val topPadding: Int

    fun onBind(activity: Activity) {
        bindHost(activity, this)
    }
}
