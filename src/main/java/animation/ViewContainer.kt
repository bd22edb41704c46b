/*
 * Routes a screen's loading, error and content views, and its refresh and reload calls, to the
 * ScreenView that the implementer returns from getStateHelper(). Implementers supply
 * getStateHelper(). The other members shown reach that ScreenView through delegate, except
 * getStateHolder(), which wraps the container itself in a SwipeRefreshStateView.
 */
package animation

import android.content.Context
import android.view.View
import refresh.RefreshIndicator
import app.refresh.ContentHolder

/**
 * Forwards all of its members to [delegate].
 */
interface ViewContainer : Listener, RefreshIndicator, Reloadable {

    // getDelegate() is AppCompatActivity's: the host names its state view getStateHelper()
    fun getStateHelper(): ScreenView

    /**
     * This is a getter rather than a stored value, so each forwarded call invokes getStateHelper()
     * again and reaches whichever ScreenView it returns at that moment.
     */
    private val delegate: ScreenView get() = getStateHelper()

    val callback: Listener
        get() = delegate.callback

    val contentHolder: ContentHolder
        get() = delegate.contentHolder

    // A new wrapper around this container on every access
    fun getStateHolder(): ScreenView = SwipeRefreshStateView(this)

    val errorView: View
        get() = delegate.errorView

    val loadingView: View
        get() = delegate.loadingView

    val contentView: View
        get() = delegate.contentView

    override fun showLoadingView() {
        return delegate.showLoadingView()
    }

    fun createContentHolder(context: Context): ContentHolder {
        return delegate.createContentHolder(context)
    }

    override fun isRefreshEnabled(): Boolean {
        return delegate.isRefreshEnabled()
    }

    override fun refreshContent() {
        return delegate.refreshContent()
    }

    override fun reload() {
        return delegate.reload()
    }

    override fun refresh() {
        return delegate.refresh()
    }

    /**
     * Passes the flag through unchanged; the delegate decides what refreshing true or false shows.
     */
    override fun setRefreshing(z: Boolean) {
        return delegate.setRefreshing(z)
    }

    override fun showError(str: String?) {
        return delegate.showError(str)
    }

    override fun showContent() {
        return delegate.showContent()
    }

    fun createErrorView(context: Context): View {
        return delegate.createErrorView(context)
    }

    fun createLoadingView(context: Context): View {
        return delegate.createLoadingView(context)
    }

    fun attachView(context: Context, view: View): View {
        return delegate.attachView(context, view)
    }
}
