/*
 * Defines a list-screen host whose refresh, reload, load-more and paging queries all forward to
 * the presenter returned by getPresenter2. Implementers supply the RecyclerView, adapter, paging
 * source, footer, presenter and submitData. Default factories build a PagingRecyclerController
 * bound to this host and a SwipeRefreshStateView screen view.
 */
package recycler

import paging.PagingAdapterBase
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import animation.SwipeRefreshStateView as PagingScreenView
import animation.ScreenView
import animation.ViewContainer
import playback.LoadMoreFooter
import recycler.PagingRecyclerController as PagingPresenterImpl

/**
 * 列表页宿主接口。
 */
interface PagingRecyclerHost<M> : ViewContainer {
    /**
     * Creates a new controller on each call, so one shared presenter only exists if the result is
     * kept and returned from getPresenter2.
     */
    fun createPagingPresenter(): PagingPresenter<M> {
        return PagingPresenterImpl(this)
    }

    fun getRecyclerView(): RecyclerView

    fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        // Layout manager and item decoration are delegated to the presenter by default, so
        // overriding these here bypasses it.
        return getPresenter2().createLayoutManager(context)
    }

    fun getPresenter2(): PagingPresenter<M>

    fun getLoadMoreFooter(): LoadMoreFooter

    override fun refresh() {
        getPresenter2().refresh()
    }

    override fun reload() {
        getPresenter2().reload()
    }

    fun loadMore() {
        getPresenter2().loadMore(contentHolder)
    }

    fun getPagingSource(): PagingAdapterBase<M>

    fun getAdapter(): RecyclerView.Adapter<*>

    fun createItemDecoration(context: Context): RecyclerView.ItemDecoration? {
        return getPresenter2().createItemDecoration(context)
    }

    fun getPageCount(): Int {
        return getPresenter2().page
    }

    fun getFirstPage(): Int {
        return getPresenter2().firstPage
    }

    fun getPageSize(): Int {
        return getPresenter2().pageSize
    }

    fun isLoadMoreEnabled(): Boolean {
        return getPresenter2().isLoadMoreEnabled
    }

    fun submitData(data: List<M>)

    fun isLoadMoreEndGone(): Boolean {
        return getPresenter2().isLoadMoreEndGone
    }

    fun createPagingDelegate(): ScreenView {
        return PagingScreenView(this)
    }
}
