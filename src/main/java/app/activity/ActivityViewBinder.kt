@file:JvmName("ActivityViewBinder")

package app.activity

import android.app.Activity
import android.view.View
import ui.FragmentUtils

fun bindWithViewProvider(
    activity: Activity,
    utils: FragmentUtils,
    requestCode: Int,
    viewProvider: () -> View?,
) {
    bindView(activity, utils, requestCode, viewProvider())
}

fun bindHost(activity: Activity, host: ActivityHost) {
    bindView(
        activity = activity,
        utils = host.viewBinder,
        requestCode = host.requestCode,
        view = host.hostView,
    )
}

fun bindView(
    activity: Activity,
    utils: FragmentUtils,
    requestCode: Int,
    view: View?,
) {
    utils.bind(activity, view, requestCode)
}
