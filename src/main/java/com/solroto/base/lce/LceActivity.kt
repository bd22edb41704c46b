package com.solroto.base.lce

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import binder.BinderAdapterPlayback
import com.chad.library.adapter.base.BaseBinderAdapter
import com.obrato.adapter.AppAdapter
import com.solroto.base.stateful.StatefulActivity
import app.loading2.Event
import loading.LoadResult
import paging.PagingAdapter
import paging.PagingAdapterBase
import playback.Playback
import recycler.PagingPresenter
import recycler.PagingRecyclerHost
import recycler.Presenter
import text.StringDecoder

abstract class LceActivity<VM : LceViewModel, B : ViewBinding> : StatefulActivity(), PagingRecyclerHost<Any> {
    private val presenterLazy = lazy { pagingAdapter() }

    override fun pagingAdapter(): Presenter<Any> = PagingPresenter(this)

    override fun adapter(): RecyclerView.Adapter<*> = createAppAdapter { adapter -> initAdapter(adapter) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter().attach(this)
    }

    override fun initView() {
        super.initView()
        (getViewModelInstance() as LceViewModel).enableNotFixedSizePage(this, this)
    }

    override fun pagingSource(): PagingAdapterBase<Any> = PagingAdapter(this, currentPage(), pageSize())

    override fun update(event: LoadResult) = presenter().update(event, delegate.settings)

    override fun error(error: Throwable, event: Event) = presenter().error(error, event, delegate.settings)

    override fun presenter(): Presenter<Any> = presenterLazy.value

    override fun updateItems(items: List<Any>) = presenter().adapter().let { (it as BaseBinderAdapter).丨1iIlLll丨(items) }

    override fun placeholdersState(): Playback = BinderAdapterPlayback(presenter().adapter() as BaseBinderAdapter)

    abstract fun initAdapter(adapter: AppAdapter)

    override fun onListLoaded(list: List<Any>?) {
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + javaClass.simpleName)
    }
}
