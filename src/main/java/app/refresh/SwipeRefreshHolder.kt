/*
 * Adapts a SwipeRefreshLayout to ContentHolder by mapping its calls onto the layout's refreshing
 * and enabled state.
 */
package app.refresh

import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obrato.vm_action.R

class SwipeRefreshHolder(private val refreshLayout: SwipeRefreshLayout) : ContentHolder {

    init {
        refreshLayout.setColorSchemeResources(R.color.vmActionColorThree, R.color.vmActionColorOne)
    }

    override val view: ViewGroup
        get() = refreshLayout

    override fun setOnRefreshListener(listener: ((ContentHolder) -> Unit)?) {
        // Passes this holder, not the layout, to the listener; a null listener still installs a
        // callback that does nothing.
        refreshLayout.setOnRefreshListener {
            listener?.invoke(this)
        }
    }

    override fun startRefresh() {
        refreshLayout.isRefreshing = true
    }

    override val isRefreshing: Boolean
        get() = refreshLayout.isRefreshing


    override fun stopRefresh(isSuccess: Boolean) {
        // isSuccess is ignored, so success and failure both just stop the spinner.
        refreshLayout.isRefreshing = false
    }

    override fun setEnabled(enabled: Boolean) {
        refreshLayout.isEnabled = enabled
    }
}
