/*
 * Connects a RecyclerView to an adapter, layout manager, optional decoration, load-more footer and
 * paging source, all supplied by the host, and then drives paging from load results. initView must
 * run first, because it fills the lateinit fields that every other method reads. refresh, reload
 * and loadMore each build LoadOptions and pass them to the host, cast to a Listener. Results come
 * back through onDataLoaded or onError, which update the paging source, the footer state and
 * whether the ContentHolder is enabled.
 */
package recycler

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.loading2.Event
import app.loading2.Listener
import app.loading2.LoadOptions
import app.loading2.LoadResult
import app.loading2.Session
import paging.PagingAdapter as DefaultPagingAdapter
import paging.PagingAdapterBase
import playback.LoadMoreFooter
import app.refresh.ContentHolder
import app.text.ByteDecoder as StringDecoder

/**
 * The host must also implement Listener, or the casts in refresh, reload and loadMore throw
 * ClassCastException.
 */
class PagingRecyclerController<M>(private val provider: PagingRecyclerHost<M>) : PagingPresenter<M> {

    override lateinit var adapter: RecyclerView.Adapter<*>
    override var itemDecoration: RecyclerView.ItemDecoration? = null

    override lateinit var dataSource: PagingAdapterBase<M>
    override lateinit var layoutManager: RecyclerView.LayoutManager
    lateinit var recyclerView: RecyclerView
    override lateinit var loadMoreFooter: LoadMoreFooter


    /**
     * Reads from dataSource, so it is only valid after initView has run.
     */
    override val page: Int
        get() = dataSource.page

    override val pageSize: Int
        get() = DEFAULT_PAGE_SIZE

    /**
     * Fixed at false here; onDataLoaded and onError ask the provider for these flags instead.
     */
    override val isLoadMoreEndGone: Boolean
        get() = false

    override val isLoadMoreEnabled: Boolean
        get() = false

    /**
     * The cast needs info to be a Session. A first-page failure only re-syncs whether the footer
     * is enabled, while a later-page failure restores refresh as the host allows and shows the
     * footer's fail state.
     */
    override fun onError(error: Throwable, info: Event,holder: ContentHolder) {
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error.message)
        if ((info as Session).isFirstPage) {
            loadMoreFooter.setLoadMoreEnabled(provider.isLoadMoreEnabled())
            return
        }
        holder.setEnabled(provider.isRefreshEnabled())
        loadMoreFooter.loadMoreFail()
    }

    /**
     * Every field is filled from the provider before the RecyclerView is bound, and footer taps go
     * back through provider.loadMore.
     */
    override fun initView(context: Context) {
        recyclerView = provider.getRecyclerView()
        layoutManager = provider.createLayoutManager(context)
        adapter = provider.getAdapter()
        itemDecoration = provider.createItemDecoration(context)
        loadMoreFooter = provider.getLoadMoreFooter()
        dataSource = provider.getPagingSource()
        loadMoreFooter.setLoadMoreEnabled(provider.isLoadMoreEnabled())
        loadMoreFooter.setCallback { provider.loadMore() }

        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        itemDecoration?.let {
            recyclerView.addItemDecoration(it)
        }

    }

    override fun onDataLoaded(data: LoadResult<List<M>>,holder: ContentHolder) {
        // info must be a non-null Session, or the !! or the cast throws.
        val session: Session = data.info!! as Session
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + session)

        if (session.isFirstPage) {
            // While the first page is loading, its items replace the list; otherwise they are
            // added at session.current.
            if (session.isLoading) {
                dataSource.replaceData(data.value)
            } else {
                dataSource.addData(data.value, session.current)
            }
            loadMoreFooter.setLoadMoreEnabled(provider.isLoadMoreEnabled())
            // For example, if load more is on and the first page is already the last page, the
            // footer goes straight to its end state.
            if (provider.isLoadMoreEnabled() && dataSource.isLastPage(data)) {
                loadMoreFooter.loadMoreEnd(provider.isLoadMoreEndGone())
            }
        } else {
            dataSource.addData(data.value, session.current)
            if (dataSource.isLastPage(data)) {
                loadMoreFooter.loadMoreEnd(provider.isLoadMoreEndGone())
            } else {
                loadMoreFooter.loadMoreComplete()
            }
            // Refresh comes back only after a later page arrives, undoing the disable in loadMore.
            holder.setEnabled(provider.isRefreshEnabled())
        }
    }

    override fun createDataSource(): PagingAdapterBase<M> {
        // initView does not call this; it takes its source from provider.getPagingSource.
        return DefaultPagingAdapter(provider,provider.getPageSize(), provider.getFirstPage())
    }


    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    /**
     * Forces a load from the host's first page, marked to be kept when the listener is destroyed.
     */
    override fun refresh() {
        val options = LoadOptions(
            nextPage = provider.getFirstPage(),
            page = provider.getPageSize(),
            pageSize = provider.getFirstPage(),
            isForceReload = true,
            isRetainOnDestroy = true,
        )
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + options)
        (provider as Listener<*>).onEvent(options)
    }

    override fun loadMore(holder: ContentHolder) {
        // Pull refresh stays off while a page is loading, until onDataLoaded or onError restores
        // it.
        holder.setEnabled(false)
        val options = LoadOptions(
            nextPage = dataSource.current,
            page = dataSource.count,
            pageSize = dataSource.total,
        )
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + options)
        (provider as Listener<*>).onEvent(options)
    }

    /**
     * Sets pages up the same way as refresh, but flagged isReload instead of isForceReload.
     */
    override fun reload() {
        val options = LoadOptions(
            nextPage = provider.getFirstPage(),
            page = provider.getPageSize(),
            pageSize = provider.getFirstPage(),
            isReload = true,
            isRetainOnDestroy = true,
        )
        log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + options)
        (provider as Listener<*>).onEvent(options)
    }

    /**
     * Returns no decoration; initView uses the provider's decoration, not this one.
     */
    override fun createItemDecoration(context: Context): RecyclerView.ItemDecoration? {
        return null
    }

    override val firstPage: Int
        get() = FIRST_PAGE


    companion object {

        private val LOG_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private const val DEBUG = false
        /**
         * These back firstPage and pageSize, while requests use the host's getFirstPage and
         * getPageSize.
         */
        private const val FIRST_PAGE = 1
        private const val DEFAULT_PAGE_SIZE = 20

        // Logging is compiled out while DEBUG is false
        fun log(string: String) {
            if (!DEBUG) return
            Log.e(LOG_TAG, string)
        }
    }
}
