package recycler

import adapter.PagingAdapterBase
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import animation.PagingScreenView
import animation.ScreenView
import animation.ViewContainer
import playback.Playback

/**
 * 列表页宿主接口。
 */
interface PagingRecyclerHost<M> : ViewContainer {
    fun getPagingAdapter(): PagingPresenter<M> {
        return PagingPresenterImpl(this)
    }

    fun getRecyclerView(): RecyclerView

    fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return getPresenter2().createLayoutManager(context)
    }

    fun getPresenter2(): PagingPresenter<M>

    fun getPlayback(): Playback

    override fun onStart() {
        getPresenter2().onStart()
    }

    override fun reload() {
        getPresenter2().reload()
    }

    fun restorePagingState() {
        val state = getDelegate().getSettings()
        getPresenter2().loadMore(state)
    }

    fun getPagingSource(): PagingAdapterBase<M>

    fun getAdapter(): RecyclerView.Adapter<*>

    fun createItemDecoration(context: Context): RecyclerView.ItemDecoration? {
        return getPresenter2().createItemDecoration(context)
    }

    fun getPageCount(): Int {
        return getPresenter2().getPageCount()
    }

    fun getPreloadCount(): Int {
        return getPresenter2().getPreloadCount()
    }

    fun getCurrentPage(): Int {
        return getPresenter2().getPageSize()
    }

    fun hasMore(): Boolean {
        return getPresenter2().isLoadingEnabled()
    }

    fun submitData(data: List<M>)

    fun isEnabled(): Boolean {
        return getPresenter2().isAutoLoad()
    }

    override fun createPagingDelegate(): ScreenView {
        return PagingScreenView(this)
    }
}
