package app.loading2

data class Result2<M>(
    val info: Event? = null,
    val value: M? = null,
    val error: Throwable? = null
) {
    val isFailure: Boolean get() = error != null
    val isSuccess: Boolean get() = error == null

    fun onFailure(block: (Throwable) -> Unit): Result2<M> {
        if (isFailure) block(error!!)
        return this
    }

    fun onSuccess(block: (M?) -> Unit): Result2<M> {
        if (isSuccess) block(value)
        return this
    }

    companion object Factory {
        fun <M> success(value: M?) = Result2<M>(value = value)
        fun <M> failure(error: Throwable) = Result2<M>(error = error)
        fun <M> failure(info: Event?, error: Throwable) = Result2<M>(info = info, error = error)
        fun <M> success(info: Event?, value: M?) = Result2<M>(info = info, value = value)
    }
}
