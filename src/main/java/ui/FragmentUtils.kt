package ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/** Binds a page's title bar (its host view) to the activity's content. */
open class FragmentUtils {

    /** Stacks the title bar, padded by [topPadding] pixels, above the page's content. */
    open fun bind(activity: Activity, view: View?, topPadding: Int) {
        if (view == null) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val page = content.getChildAt(0)
        content.removeView(page)
        view.setPadding(view.paddingLeft, view.paddingTop + topPadding, view.paddingRight, view.paddingBottom)
        content.addView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(page, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }

    /** Lays the title bar over the page's content, which keeps room for it itself. */
    object ActivityBinding : FragmentUtils() {
        override fun bind(activity: Activity, view: View?, topPadding: Int) {
            if (view == null) return
            view.setPadding(view.paddingLeft, view.paddingTop + topPadding, view.paddingRight, view.paddingBottom)
            activity.findViewById<ViewGroup>(android.R.id.content).addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    object Holder {
        val instance = FragmentUtils()
    }
}
