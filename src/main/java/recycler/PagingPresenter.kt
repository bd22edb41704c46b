/*
 * Declares what a paged list screen supplies: the RecyclerView adapter, layout manager, optional
 * item decoration, load-more footer and paging numbers, plus factories and the refresh, reload and
 * load-more hooks its host calls.
 */
package recycler

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.loading2.Event
import app.loading2.LoadResult
import app.refresh.ContentHolder
import paging.PagingAdapterBase
import playback.LoadMoreFooter

/** Runs a paged list for its [PagingRecyclerHost]: first load, refresh, reload and load-more. */
interface PagingPresenter<M> {
    val adapter: RecyclerView.Adapter<*>
    val itemDecoration: RecyclerView.ItemDecoration?
    val dataSource: PagingAdapterBase<M>
    val layoutManager: RecyclerView.LayoutManager
    val loadMoreFooter: LoadMoreFooter
    val page: Int
    val pageSize: Int
    val firstPage: Int
    val isLoadMoreEndGone: Boolean
    val isLoadMoreEnabled: Boolean

    fun initView(context: Context)

    /**
     * Receives a finished load together with the ContentHolder that shows the content state;
     * onError gets the failure and its Event in the same way.
     */
    fun onDataLoaded(data: LoadResult<List<M>>, holder: ContentHolder)

    fun onError(error: Throwable, info: Event, holder: ContentHolder)

    fun createDataSource(): PagingAdapterBase<M>

    fun createLayoutManager(context: Context): RecyclerView.LayoutManager

    fun createItemDecoration(context: Context): RecyclerView.ItemDecoration?

    fun refresh()

    fun reload()

    fun loadMore(holder: ContentHolder)
}
