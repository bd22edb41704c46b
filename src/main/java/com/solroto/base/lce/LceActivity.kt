/*
 * Builds a paged list screen on top of the stateful activity by handing list work to a
 * PagingPresenter created with this activity as its host. Load results and errors from the view
 * model go straight to the presenter together with contentHolder. The presenter's adapter receives
 * new lists and drives the load-more footer. Subclasses only configure the adapter in initAdapter.
 */
package com.solroto.base.lce

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.loading2.LoadResult
import binder.BinderAdapterLoadMoreFooter
import com.chad.library.adapter.base.BaseBinderAdapter
import com.obrato.adapter.AppAdapter
import com.solroto.base.stateful.StatefulActivity
import app.loading2.Event
import paging.PagingAdapter
import paging.PagingAdapterBase
import playback.LoadMoreFooter
import recycler.PagingPresenter
import recycler.PagingRecyclerController as PagingPresenterImpl
import recycler.PagingRecyclerHost
import app.text.ByteDecoder as StringDecoder

abstract class LceActivity<VM : LceViewModel, B : ViewBinding> : StatefulActivity<VM, B, List<Any>>(), PagingRecyclerHost<Any> {
    /**
     * The presenter is built lazily, on the first getPresenter2 call, and is then shared by every
     * callback below.
     */
    private val presenterLazy = lazy { createPagingPresenter() }

    override fun createPagingPresenter(): PagingPresenter<Any> = PagingPresenterImpl(this)

    override fun getAdapter(): RecyclerView.Adapter<*> = createAdapter { adapter -> initAdapter(adapter) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is handed this host only after super.onCreate has returned.
        getPresenter2().initView(this)
    }

    override fun initView() {
        super.initView()
        // This activity is passed twice, once in each of the two roles that enableNotFixedSizePage
        // takes.
        getViewModelInstance().enableNotFixedSizePage(this, this)
    }

    override fun getPagingSource(): PagingAdapterBase<Any> = PagingAdapter(this, getPageSize(), getFirstPage())

    override fun onUpdate(event: LoadResult<List<Any>>) = getPresenter2().onDataLoaded(event, contentHolder)

    override fun onError(error: Throwable, event: Event) = getPresenter2().onError(error, event, contentHolder)

    override fun getPresenter2(): PagingPresenter<Any> = presenterLazy.value

    /**
     * This method and getLoadMoreFooter both cast the presenter's adapter to BaseBinderAdapter, so
     * a different adapter type throws ClassCastException.
     */
    override fun submitData(items: List<Any>) = getPresenter2().adapter.let { (it as BaseBinderAdapter).setList(items) }

    override fun getLoadMoreFooter(): LoadMoreFooter = BinderAdapterLoadMoreFooter(getPresenter2().adapter as BaseBinderAdapter)

    abstract fun initAdapter(adapter: AppAdapter)

    /**
     * List data reaches the screen through onUpdate and the presenter instead, and calling this
     * throws with the class's simple name.
     */
    override fun showData(list: List<Any>?) {
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + javaClass.simpleName)
    }
}
