package paging

import app.loading2.LoadResult
import recycler.PagingRecyclerHost

/** The items of [host]'s list in pages of [pageSize], numbered from [firstPage]; it hands them to the host. */
class PagingAdapter<M>(
    private val host: PagingRecyclerHost<M>,
    private val pageSize: Int,
    private val firstPage: Int
) : PagingAdapterBase<M> {
    private val items = ArrayList<M>()

    /** the last page loaded; a view model may set it for pages of no fixed size */
    var currentPage = firstPage - 1

    /** the last page there is, when a view model tells it */
    override var total = Int.MAX_VALUE

    override val page: Int get() = currentPage
    override val current: Int get() = currentPage + 1
    override val count: Int get() = pageSize

    override fun replaceData(list: List<M>?) {
        items.clear()
        currentPage = firstPage - 1
        addData(list, firstPage)
    }

    override fun addData(list: List<M>?, page: Int) {
        list?.let { items.addAll(it) }
        currentPage = page
        host.submitData(ArrayList(items))
    }

    override fun isLastPage(result: LoadResult<List<M>>): Boolean =
        (result.value?.size ?: 0) < pageSize || currentPage >= total
}
