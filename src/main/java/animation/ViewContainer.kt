package animation

import android.content.Context
import android.view.View
import refresh.ActivityStack
import app.refresh.ContentHolder

/**
 * Forwards all of its members to [delegate].
 */
interface ViewContainer : Listener, ActivityStack, Lifecycle2 {

    val delegate: ScreenView

    val presenter: Listener
        get() = delegate.presenter

    val settings: ContentHolder
        get() = delegate.settings

    // A new wrapper around this container on every access
    val stateHolder: ScreenView
        get() = ContainerScreenView(this)

    val primaryView: View
        get() = delegate.primaryView

    val secondaryView: View
        get() = delegate.secondaryView

    val overlayView: View
        get() = delegate.overlayView

    override fun clearPresenter() {
        return delegate.clearPresenter()
    }

    fun createPresenter(context: Context): ContentHolder {
        return delegate.createPresenter(context)
    }

    override fun isActive(): Boolean {
        return delegate.isActive()
    }

    override fun refreshContent() {
        return delegate.refreshContent()
    }

    override fun onStart() {
        return delegate.onStart()
    }

    override fun onStop() {
        return delegate.onStop()
    }

    override fun setRefreshing(z: Boolean) {
        return delegate.setRefreshing(z)
    }

    override fun setTitle(str: String?) {
        return delegate.setTitle(str)
    }

    override fun dismiss() {
        return delegate.dismiss()
    }

    fun createPrimaryView(context: Context): View {
        return delegate.createPrimaryView(context)
    }

    fun createSecondaryView(context: Context): View {
        return delegate.createSecondaryView(context)
    }

    fun attachView(context: Context, view: View): View {
        return delegate.attachView(context, view)
    }
}
