/*
 * Gives a view model helpers that run a suspend block in its scope while publishing progress to
 * LiveData: a full-screen state in dataLoading and a refresh flag in refreshLoading. Each helper
 * posts a start value, then a finished or failed value, and the matching enable method relays
 * changes to a listener for a lifecycle owner.
 */
package animation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.loading2.Event
import app.loading2.LoadResult
import refresh.RefreshIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

interface DataLoadingViewModel<M> {

    val dataLoading: MutableLiveData<VisibilityState>
    val data: MutableLiveData<LoadResult<M>>

    val refreshLoading: MutableLiveData<VisibilityFlags>

    fun viewModelScope(): CoroutineScope

    suspend fun loadData(event: Event): M

    fun withDataLoading(block: suspend CoroutineScope.() -> Unit) {
        withDataLoading(block, null)
    }

    fun withDataLoading(block: suspend CoroutineScope.() -> Unit, onError: ((error: Throwable) -> Unit)?) {
        // Setting value directly assumes the scope dispatches on the main thread, as
        // LiveData.setValue requires.
        viewModelScope().launch {
            dataLoading.value = VisibilityState.getLoading()
            try {
                block()
                dataLoading.value = VisibilityState.getLoaded()
            } catch (e: Throwable) {
                e.printStackTrace()
                // code 3 marks a failed load and carries the error message
                dataLoading.value = VisibilityState(VisibilityState.STATE_ERROR, e.message)
                // onError runs only after the error state is posted, so observers already show the
                // failure.
                onError?.invoke(e)
            }
        }
    }

    fun enableDataLoading(owner: LifecycleOwner, listener: Listener?) {
        dataLoading.observe(owner, Observer {
            // Unknown codes are ignored, and a null listener makes the observer a no-op.
            when (it.code) {
                VisibilityState.STATE_LOADING -> listener?.showLoadingView()
                VisibilityState.STATE_LOADED -> listener?.showContent()
                VisibilityState.STATE_ERROR -> listener?.showError(it.label)
                else -> Unit
            }
        })
    }

    /**
     * Any exception from loadData propagates instead of becoming a failed result.
     */
    suspend fun load(event: Event): LoadResult<M> {
        return LoadResult.success(
                info = event,
                value = loadData(event)
        )
    }


    fun withRefreshLoading(block: suspend CoroutineScope.() -> Unit) {
        withRefreshLoading(block, null)
    }

    fun withRefreshLoading(block: suspend CoroutineScope.() -> Unit, onError: ((error: Throwable) -> Unit)?) {
        viewModelScope().launch {
            refreshLoading.value = VisibilityFlags.shown
            try {
                block()
                refreshLoading.value = VisibilityFlags(false, true)
            } catch (e: Throwable) {
                e.printStackTrace()
                // Success and failure differ only in the second flag, so setRefreshing receives a
                // different value in each case.
                refreshLoading.value = VisibilityFlags(false, false)
                onError?.invoke(e)
            }
        }
    }

    fun enableRefreshLoading(owner: LifecycleOwner, listener: RefreshIndicator?) {
        refreshLoading.observe(owner, Observer {
            if (it.visible) listener?.refreshContent() else listener?.setRefreshing(it.animated)
        })
    }

}
