/*
 * Runs suspend work in a view model's coroutine scope, writes results into LiveData, and raises a
 * shared actionLoading toggle while the work runs. Implementers supply viewModelScope and
 * actionLoading. enableActionLoading links that toggle to a LoadingView for as long as an owner's
 * lifecycle allows. Errors are printed and passed to an optional handler, never rethrown.
 */
package app.loading

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

interface ActionLoadingViewModel {
    fun viewModelScope(): CoroutineScope

    val actionLoading: MutableLiveData<Toggle>

    fun <T> update(
        data: MutableLiveData<T>,
        block: suspend CoroutineScope.() -> T
    ): MutableLiveData<T> = update(data, block, null)

    // Runs block in viewModelScope and posts its result; failures go to handler.
    fun <T> update(
        data: MutableLiveData<T>,
        block: suspend CoroutineScope.() -> T,
        handler: ((Throwable) -> Unit)?
    ): MutableLiveData<T> = viewModelScope().let { scope ->
        scope.launch {
            try {
                // This uses LiveData setValue, so the scope must run on the main thread; on
                // failure data keeps its previous value.
                data.value = block()
            } catch (e: Throwable) {
                e.printStackTrace()
                handler?.invoke(e)
            }
        }

        // data is returned at once, before block finishes, so callers can observe it straight
        // away.
        data
    }

    fun withActionLoading(
        block: suspend CoroutineScope.() -> Unit
    ): Unit = withActionLoading(block, null)

    fun withActionLoading(
        block: suspend CoroutineScope.() -> Unit,
        handler: ((Throwable) -> Unit)?
    ): Unit = viewModelScope().let { scope ->
        scope.launch {
            actionLoading.value = Toggle.TRUE
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
                handler?.invoke(e)
            } finally {
                // This sits in finally, so the toggle drops back even when block throws or the
                // coroutine is cancelled.
                actionLoading.value = Toggle.FALSE
            }
        }

        Unit
    }

    fun <T> updateWithActionLoading(
        data: MutableLiveData<T>,
        block: suspend CoroutineScope.() -> T
    ): MutableLiveData<T> = updateWithActionLoading(data, block, null)

    fun <T> updateWithActionLoading(
        data: MutableLiveData<T>,
        block: suspend CoroutineScope.() -> T,
        handler: ((Throwable) -> Unit)?
    ): MutableLiveData<T> = data.also {
        withActionLoading(
            block = { data.value = block() },
            handler = handler
        )
    }

    fun enableActionLoading(
        owner: LifecycleOwner,
        loadingView: LoadingView?
    ) {
        actionLoading.observe(owner) { loading ->
            when (loading.value) {
                true -> loadingView?.show()
                false -> loadingView?.hide()
            }
        }
    }
}
