package com.solroto.base.lce

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.loading2.Event
import app.loading2.Result2
import com.chad.library.adapter.base.BaseBinderAdapter
import com.obrato.adapter.AppAdapter
import com.solroto.base.stateful.StatefulFragment
import paging.PagingSource
import paging.PagingSourceImpl
import placeholder.Placeholder
import recycler.PagingPresenter
import recycler.PagingPresenterImpl
import recycler.PagingRecyclerHost
import state.ActivityStack

abstract class LceFragment<VM : LceViewModel, B : ViewBinding> :
    StatefulFragment<List<Any>>(), PagingRecyclerHost<Any> {

    private val presenterLazy = lazy { getPagingAdapter() }

    override fun initViews() {
        super.initViews()
        (getViewModel() as VM).enableNotFixedSizePage(this, this)
    }

    abstract fun setupAdapter(adapter: AppAdapter)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPresenter().initView(requireContext())
    }

    override fun getPlaceholderState(): Placeholder {
        return ActivityStack(getPresenter().getAdapter() as BaseBinderAdapter)
    }

    // Subclasses that receive data this way must override this method.
    override fun onDataLoaded(listResult: List<Any>?) {
        throw IllegalArgumentException(
            u4e28iL.lu4e28_2.l丨(byteArrayOf(), byteArrayOf()) + javaClass.simpleName
        )
    }

    override fun getPagingSource(): PagingSource<Any> {
        return PagingSourceImpl(this, currentPage, preloadCount)
    }

    override fun getPresenter(): PagingPresenter<Any> {
        return _getPresenter
    }

    val _getPresenter: PagingPresenter<Any> get() = presenterLazy.value

    override fun onError(error: Throwable, loading: Event) {
        getPresenter().showError(error, loading, getDelegate().settings)
    }

    override fun submitItems(listItems: List<Any>) {
        (getPresenter().getAdapter() as BaseBinderAdapter).丨1iIlLll丨(listItems)
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return createAdapter {
            setupAdapter(it)
        }
    }

    override fun onUpdate(result: Result2) {
        getPresenter().showResult(result, getDelegate().settings)
    }

    override fun getPagingAdapter(): PagingPresenter<Any> {
        return PagingPresenterImpl(this)
    }
}
