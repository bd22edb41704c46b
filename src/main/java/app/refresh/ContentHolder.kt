package app.refresh

import android.view.ViewGroup

/** The refreshable container that holds a screen's content. */
interface ContentHolder {
    val view: ViewGroup

    fun setOnRefreshListener(listener: ((ContentHolder) -> Unit)?)

    fun startRefresh()

    val isRefreshing: Boolean

    fun stopRefresh(isSuccess: Boolean)

    fun setEnabled(enabled: Boolean)
}
