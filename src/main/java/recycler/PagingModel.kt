package recycler

/** Page info a view model posts for pages of no fixed size: the page loaded and the last page. */
data class PagingModel(val currentPage: Int, val total: Int)
