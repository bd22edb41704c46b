/*
 * Adapts a plain FrameLayout to ContentHolder without refresh support, so refresh calls do nothing
 * and isRefreshing is always false.
 */
package app.refresh

import android.view.ViewGroup
import android.widget.FrameLayout

class FrameRefreshView(private val frameLayout: FrameLayout) : ContentHolder {

    override val view: ViewGroup
        get() = frameLayout

    /**
     * The listener is discarded and never invoked.
     */
    override fun setOnRefreshListener(listener: ((ContentHolder) -> Unit)?) {

    }

    override fun startRefresh() {

    }

    override val isRefreshing: Boolean
        get() = false

    override fun stopRefresh(isSuccess: Boolean) {

    }

    override fun setEnabled(enabled: Boolean) {

    }
}
