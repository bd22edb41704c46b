/*
 * Overlays a hidden loading layout on top of an activity's existing content. The overlay is built
 * once, while the object is constructed, and show and hide only switch its visibility.
 */
package app.loading

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.obrato.vm_action.R

class PlaceholderView(val activity: Activity, private val layoutId: Int = R.layout.layoutVmActionLoading) :
    LoadingView {

    /**
     * Runs during construction, so the activity must already have its content view set; otherwise
     * getChildAt(0) returns null and the !! throws.
     */
    private val view: View = inflateInto(activity)

    // Wraps the activity's content in a FrameLayout and stacks the hidden placeholder on top of it
    fun inflateInto(activity: Activity): View {
        val inflater = activity.layoutInflater
        val placeholderView = inflater.inflate(layoutId, null, false)
        placeholderView.visibility = View.GONE

        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val originalContent = content.getChildAt(0)!!
        val contentParent = originalContent.parent as ViewGroup
        contentParent.removeAllViews()

        val stackLayout = FrameLayout(activity)
        stackLayout.addView(originalContent)
        // Added after the original content, so it draws on top of it.
        stackLayout.addView(placeholderView)
        contentParent.addView(stackLayout)
        return placeholderView
    }

    override fun hide() {
        view.visibility = View.GONE
    }

    override fun show() {
        view.visibility = View.VISIBLE
    }
}
