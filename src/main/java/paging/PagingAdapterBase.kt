package paging

import app.loading2.LoadResult

/** The items of a paged list, page by page; the presenter asks it what to load next. */
interface PagingAdapterBase<M> {
    /** the last page loaded */
    val page: Int

    /** the next page to load */
    val current: Int

    /** items a page */
    val count: Int

    val total: Int

    /** Puts a first page in place of everything loaded. */
    fun replaceData(list: List<M>?)

    /** Appends page [page]. */
    fun addData(list: List<M>?, page: Int)

    /** Whether [result] was the last page: load-more ends there. */
    fun isLastPage(result: LoadResult<List<M>>): Boolean
}
