/*
 * Wraps a screen's content view in a swipe-to-refresh holder and stacks error and loading views
 * over it in one frame. The container supplies all three views in attachView, and show calls go to
 * a lazily built controller over them. Swipes and taps on the error view become refresh or
 * data-loading events sent to the container.
 */
package animation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.loading2.Tracker
import app.refresh.ContentHolder
import app.refresh.SwipeRefreshHolder as RefreshWrapper
import app.view.CenterMode
import app.view.DataLoadingView as CenteredContainer
import com.obrato.vm_action.databinding.VmErrorViewBinding

class SwipeRefreshStateView(private val container: ViewContainer) :
	ScreenView {
	/**
	 * Built on first use from the views set in attachView, so a show call made before attachView
	 * fails on an uninitialized lateinit field.
	 */
	val controller: Listener by lazy { getCallback() }

	override fun createErrorView(context: Context): View =
		VmErrorViewBinding.inflate(LayoutInflater.from(context)).root.apply {
			// Tapping the error view asks the container to reload; the view starts hidden until
			// the controller shows it.
			setOnClickListener { container.reload() }
			visibility = View.GONE
		}

	override fun createLoadingView(context: Context): View =
		CenteredContainer(context).apply {
			inCenter = CenterMode.CENTER
			visibility = View.GONE
		}

	override fun attachView(context: Context, contentView: View): View {
		loadingView = container.createLoadingView(context)
		errorView = container.createErrorView(context)
		contentHolder = container.createContentHolder(context)

		// Refreshable content at the bottom, error and loading views stacked above it
		return FrameLayout(context).apply {
			contentHolder.view.addView(contentView)
			addView(contentHolder.view, createLayoutParams())
			addView(errorView, createLayoutParams())
			addView(loadingView, createLayoutParams())
			// Swiping is enabled only if the container allows it, and a completed swipe is routed
			// to container.refresh().
			contentHolder.setEnabled(container.isRefreshEnabled())
			contentHolder.setOnRefreshListener { container.refresh() }
		}
	}

	override fun createContentHolder(context: Context): ContentHolder =
		SwipeRefreshLayout(context).run { RefreshWrapper(this) }

	override fun getErrorView(): View = errorView

	override fun getLoadingView(): View = loadingView

	override fun getContentView(): View = contentHolder.view

	override fun showLoadingView() {
		controller.showLoadingView()
	}

	/**
	 * Every stacked layer fills the whole frame, so whichever upper layer is visible covers the
	 * layers beneath it.
	 */
	fun createLayoutParams(): ViewGroup.LayoutParams =
		ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

	private lateinit var errorView: View
	private lateinit var contentHolder: ContentHolder
	private lateinit var loadingView: View

	override fun getContentHolder(): ContentHolder {
		return contentHolder
	}

	override fun getCallback(): Listener {
		return ViewStateController(contentView, loadingView, errorView)
	}

	override fun isRefreshEnabled(): Boolean {
		return true
	}

	override fun refreshContent() {
		contentHolder.startRefresh()
	}

	/**
	 * Assumes the container also implements app.loading2.Listener; otherwise the cast throws
	 * ClassCastException.
	 */
	override fun reload() {
		(container as app.loading2.Listener<*>).onEvent(Tracker.FACTORY.createDataLoading())
	}

	override fun setRefreshing(refreshing: Boolean) {
		contentHolder.stopRefresh(refreshing)
	}

	override fun refresh() {
		(container as app.loading2.Listener<*>).onEvent(Tracker.FACTORY.createRefresh())
	}

	override fun showError(message: String?) {
		controller.showError(message)
	}

	override fun showContent() {
		controller.showContent()
	}
}
