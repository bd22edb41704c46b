/*
 * Three entry points that all reduce to a single FragmentUtils.bind call with an activity, a
 * possibly null view and a top padding.
 */
@file:JvmName("ActivityViewBinder")

package app.activity

import android.app.Activity
import android.view.View
import ui.FragmentUtils

fun bindWithViewProvider(
    activity: Activity,
    utils: FragmentUtils,
    topPadding: Int,
    viewProvider: () -> View?,
) {
    // The provider runs once, immediately, when this is called.
    bindView(activity, utils, topPadding, viewProvider())
}

fun bindHost(activity: Activity, host: ActivityHost) {
    bindView(
        activity = activity,
        utils = host.viewBinder,
        topPadding = host.topPadding,
        view = host.hostView,
    )
}

fun bindView(
    activity: Activity,
    utils: FragmentUtils,
    topPadding: Int,
    view: View?,
) {
    utils.bind(activity, view, topPadding)
}
