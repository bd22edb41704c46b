package app.loading

/** Shows and hides a screen's action loading. */
interface LoadingView {
    fun show()

    fun hide()
}
