/*
 * Picks how a view model loads its data from the two Tracker flags. It can launch a coroutine in
 * the model's scope, or hand the work to the model's data-loading or refresh wrapper. Each path
 * writes either the loaded result or a failure result built from the status into model.data.
 */
package app.loading2

import animation.DataLoadingViewModel
import app.loading2.LoadResult as Result
import kotlinx.coroutines.launch

object LoadingDispatcher {
    // When both flags are set, nothing is loaded.
    fun <M> dispatch(status: Tracker, model: DataLoadingViewModel<M>) {
        when {
            !status.isDataLoading() && !status.isRefreshing()
                -> model.viewModelScope().launch {
                // Catching Throwable turns any load error, cancellation included, into a failure
                // result rather than leaving the old data in place.
                model.data.value = try { model.load(status) } catch (error: Throwable) {
                    error.printStackTrace()
                    Result.failure(status, error)
                }
            }
            status.isDataLoading() && !status.isRefreshing()         -> {
                // The load and the error handler go to the model as two lambdas, so
                // withDataLoading decides how they run.
                model.withDataLoading({
                    model.data.value = model.load(status)
                }, { error ->
                    error.printStackTrace()
                    model.data.value = Result.failure(status, error)
                })
            }
            !status.isDataLoading() && status.isRefreshing()        -> {
                model.withRefreshLoading({
                    model.data.value = model.load(status)
                }, { error ->
                    error.printStackTrace()
                    model.data.value = Result.failure(status, error)
                })
            }
        }
    }
}
