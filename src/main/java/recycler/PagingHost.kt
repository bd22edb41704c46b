/*
 * Routes the generic loadData call to a paging-specific loader. It also observes a LiveData of
 * paging state and copies each emitted current page and total onto the list host's adapter.
 * enableNotFixedSizePage needs a host whose presenter's data source is a PagingAdapter.
 */
package recycler

import paging.PagingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import animation.DataLoadingViewModel
import app.loading2.Event
import app.loading2.Session
import app.text.ByteDecoder as StringDecoder

/**
 * 分页数据加载接口。
 */
interface PagingHost<M> : DataLoadingViewModel<List<M>> {
    val pagingModel: MutableLiveData<PagingModel>

    override suspend fun loadData(event: Event): List<M> {
        return loadPagingData(event)
    }

    suspend fun loadPagingData(event: Event): List<M>

    // 将分页信息同步到宿主的动态分页适配器
    fun enableNotFixedSizePage(lifecycleOwner: LifecycleOwner, recyclerView: PagingRecyclerHost<*>) {
        pagingModel.observe(lifecycleOwner) {
            val pagingAdapter = recyclerView.getPresenter2().dataSource
            // The type check runs on each emission. A data source that is not a PagingAdapter
            // therefore fails when the first value arrives, not when observing starts.
            if (pagingAdapter !is PagingAdapter<*>) {
                throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                pagingAdapter.currentPage=it.currentPage;
                pagingAdapter.total=it.total
            }

        }
    }
}
