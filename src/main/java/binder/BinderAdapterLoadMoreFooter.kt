package binder

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import playback.LoadMoreFooter

/** The load-more footer of [adapter] (BRVAH's load-more module) as a [LoadMoreFooter]. */
class BinderAdapterLoadMoreFooter(private val adapter: BaseBinderAdapter) : LoadMoreFooter {
    /** the page failed to load */
    override fun loadMoreFail() = adapter.loadMoreModule.loadMoreFail()

    /** the page loaded and more may follow */
    override fun loadMoreComplete() = adapter.loadMoreModule.loadMoreComplete()

    /** the last page loaded; [gone] hides the footer */
    override fun loadMoreEnd(gone: Boolean) = adapter.loadMoreModule.loadMoreEnd(gone)

    override fun setLoadMoreEnabled(enabled: Boolean) {
        adapter.loadMoreModule.isEnableLoadMore = enabled
    }

    override fun setCallback(callback: ((LoadMoreFooter) -> Unit)?) {
        adapter.loadMoreModule.setOnLoadMoreListener(callback?.let { OnLoadMoreListener { it(this) } })
    }
}
