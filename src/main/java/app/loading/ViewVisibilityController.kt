/*
 * Adapts any View to LoadingView by switching it between VISIBLE and GONE.
 */
package app.loading

import android.view.View

class ViewVisibilityController(
    private val view: View
) : LoadingView {

    override fun show() {
        view.visibility = View.VISIBLE
    }

    override fun hide() {
        view.visibility = View.GONE
    }
}
