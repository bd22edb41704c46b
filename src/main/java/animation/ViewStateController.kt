package animation

import android.view.View

/** Shows one of a [ScreenView]'s views: the content, the loading view or the error view. */
class ViewStateController(
    private val content: View,
    private val loading: View,
    private val error: View
) : Listener {
    override fun showLoadingView() = ViewTransitions.showOnly(loading, content, error)

    override fun showContent() = ViewTransitions.showOnly(content, loading, error)

    override fun showError(str: String?) = ViewTransitions.showOnly(error, content, loading)
}
