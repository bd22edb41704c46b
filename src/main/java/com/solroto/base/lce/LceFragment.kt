/*
 * A base fragment for list screens. It delegates loading, paging and error display to one paging
 * presenter, created lazily the first time getPresenter, getPresenter2 or pagingPresenter is read.
 * initViews registers the fragment with the view model for paging, and onViewCreated then sets up
 * the presenter's view. After that, results and errors from the view model go to the presenter
 * together with contentHolder, and submitData replaces the adapter's whole list. The casts to
 * BaseBinderAdapter only work if createAdapter produces that type.
 */
package com.solroto.base.lce

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.loading2.Event
import app.loading2.LoadResult
import com.chad.library.adapter.base.BaseBinderAdapter
import com.obrato.adapter.AppAdapter
import com.solroto.base.stateful.StatefulFragment
import paging.PagingAdapterBase as PagingSource
import paging.PagingAdapter as PagingSourceImpl
import playback.LoadMoreFooter
import recycler.PagingPresenter
import recycler.PagingRecyclerController as PagingPresenterImpl
import recycler.PagingRecyclerHost
import binder.BinderAdapterLoadMoreFooter

abstract class LceFragment<VM : LceViewModel, B : ViewBinding> :
    StatefulFragment<VM, B, List<Any>>(), PagingRecyclerHost<Any> {

    /**
     * Kotlin's default lazy is synchronized, so createPagingPresenter runs at most once per
     * fragment instance, and every later read gets the same presenter.
     */
    private val presenterLazy = lazy { createPagingPresenter() }

    override fun initViews() {
        super.initViews()
        getViewModel().enableNotFixedSizePage(this, this)
    }

    abstract fun setupAdapter(adapter: AppAdapter)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter's view setup needs a Context, so it runs after super.onViewCreated, when
        // the fragment is attached and requireContext cannot throw.
        getPresenter().initView(requireContext())
    }

    override fun getLoadMoreFooter(): LoadMoreFooter {
        // This throws ClassCastException if the presenter's adapter is not a BaseBinderAdapter.
        return BinderAdapterLoadMoreFooter(getPresenter().adapter as BaseBinderAdapter)
    }

    // Subclasses that receive data this way must override this method.
    override fun showData(listResult: List<Any>?) {
        // The call always throws, with the concrete class's simple name at the end of the message,
        // so a subclass that is missing the override fails at the first delivery.
        throw IllegalArgumentException(
            app.text.ByteDecoder.decode(byteArrayOf(), byteArrayOf()) + javaClass.simpleName
        )
    }

    override fun getPagingSource(): PagingSource<Any> {
        return PagingSourceImpl(this, getPageSize(), getFirstPage())
    }

    override fun getPresenter2(): PagingPresenter<Any> = pagingPresenter

    fun getPresenter(): PagingPresenter<Any> {
        return pagingPresenter
    }

    val pagingPresenter: PagingPresenter<Any> get() = presenterLazy.value

    override fun onError(error: Throwable, loading: Event) {
        getPresenter().onError(error, loading, contentHolder)
    }

    /**
     * setList swaps in the full list rather than appending, so each call must pass every item that
     * should be shown.
     */
    override fun submitData(listItems: List<Any>) {
        (getPresenter().adapter as BaseBinderAdapter).setList(listItems)
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        // The lambda lets each subclass configure the AppAdapter through setupAdapter before it is
        // used.
        return createAdapter {
            setupAdapter(it)
        }
    }

    override fun onUpdate(result: LoadResult<List<Any>>) {
        getPresenter().onDataLoaded(result, contentHolder)
    }

    /**
     * Subclasses override this to supply a different presenter; the lazy field above calls it only
     * once.
     */
    override fun createPagingPresenter(): PagingPresenter<Any> {
        return PagingPresenterImpl(this)
    }
}
