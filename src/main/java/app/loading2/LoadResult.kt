/*
 * Holds the outcome of a load: a value or an error, with an optional Event. Success means only
 * that error is null, so a null value still counts as success. onFailure and onSuccess return the
 * same result for chaining.
 */
package app.loading2

data class LoadResult<M>(
    val info: Event? = null,
    val value: M? = null,
    val error: Throwable? = null
) {
    val isFailure: Boolean get() = error != null
    val isSuccess: Boolean get() = error == null

    fun onFailure(block: (Throwable) -> Unit): LoadResult<M> {
        if (isFailure) block(error!!)
        return this
    }

    fun onSuccess(block: (M?) -> Unit): LoadResult<M> {
        if (isSuccess) block(value)
        return this
    }

    companion object Factory {
        fun <M> success(value: M?) = LoadResult<M>(value = value)
        fun <M> failure(error: Throwable) = LoadResult<M>(error = error)
        fun <M> failure(info: Event?, error: Throwable) = LoadResult<M>(info = info, error = error)
        fun <M> success(info: Event?, value: M?) = LoadResult<M>(info = info, value = value)
    }
}
