package refresh

/** The pull-to-refresh indicator of a screen, driven by its view model's refresh loading. */
interface RefreshIndicator {
    /** Shows the refresh indicator. */
    fun refreshContent()

    /** Hides the refresh indicator; [success] tells whether the refresh succeeded. */
    fun setRefreshing(success: Boolean)
}
