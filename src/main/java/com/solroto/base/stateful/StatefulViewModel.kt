/*
 * Combines LoadingViewModel with DataLoadingViewModel for a model type M, and sends every loading,
 * refresh and enabling call to the DataLoadingViewModel implementations. It also supplies the
 * three LiveData holders those implementations read and write: data-loading visibility, refresh
 * visibility, and the LoadResult of the data. Each holder is created the first time it is
 * accessed, so a subclass that never touches one never allocates it.
 */
package com.solroto.base.stateful

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import animation.DataLoadingViewModel
import animation.Listener
import animation.VisibilityFlags
import animation.VisibilityState
import app.loading2.Event
import app.loading2.LoadResult
import refresh.RefreshIndicator as RefreshListener
import com.solroto.base.loading.LoadingViewModel
import kotlinx.coroutines.CoroutineScope

abstract class StatefulViewModel<M> : LoadingViewModel(), DataLoadingViewModel<M> {

    override fun withDataLoading(
        block: suspend CoroutineScope.() -> Unit
    ) {
        // The super qualifier explicitly picks the DataLoadingViewModel implementation; every
        // override below uses the same qualifier.
        super<DataLoadingViewModel>.withDataLoading(block)
    }

    override fun withDataLoading(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)?
    ) {
        super<DataLoadingViewModel>.withDataLoading(block, onError)
    }

    override fun withRefreshLoading(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)?
    ) {
        super<DataLoadingViewModel>.withRefreshLoading(block, onError)
    }

    override fun withRefreshLoading(
        block: suspend CoroutineScope.() -> Unit
    ) {
        super<DataLoadingViewModel>.withRefreshLoading(block)
    }

    override fun enableDataLoading(owner: LifecycleOwner, listener: Listener?) {
        super<DataLoadingViewModel>.enableDataLoading(owner, listener)
    }

    override fun enableRefreshLoading(owner: LifecycleOwner, listener: RefreshListener?) {
        super<DataLoadingViewModel>.enableRefreshLoading(owner, listener)
    }

    /**
     * The factory object is itself a no-argument function, so it can be passed straight to lazy as
     * the initializer; the default lazy mode is synchronized and runs it only once.
     */
    private val _dataLoading by lazy(DataLoadingLiveDataFactory)
    override val dataLoading: MutableLiveData<VisibilityState> get() = _dataLoading

    private val _refreshLoading by lazy(RefreshLiveDataFactory)
    override val refreshLoading: MutableLiveData<VisibilityFlags> get() = _refreshLoading

    private val _data by lazy { MutableLiveData<LoadResult<M>>() }
    override val data: MutableLiveData<LoadResult<M>> get() = _data

    override suspend fun load(event: Event): LoadResult<M> = super<DataLoadingViewModel>.load(event)
}
