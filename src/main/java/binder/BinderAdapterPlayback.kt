package binder

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import playback.Playback

/** The load-more footer of [adapter] (BRVAH's load-more module) as a [Playback]. */
class BinderAdapterPlayback(private val adapter: BaseBinderAdapter) : Playback {
    /** the page failed to load */
    override fun start() = adapter.loadMoreModule.loadMoreFail()

    /** the page loaded and more may follow */
    override fun stop() = adapter.loadMoreModule.loadMoreComplete()

    /** the last page loaded; [looping] hides the footer */
    override fun setLooping(looping: Boolean) = adapter.loadMoreModule.loadMoreEnd(looping)

    override fun setMuted(muted: Boolean) {
        adapter.loadMoreModule.isEnableLoadMore = muted
    }

    override fun setCallback(callback: ((Playback) -> Unit)?) {
        adapter.loadMoreModule.setOnLoadMoreListener(callback?.let { OnLoadMoreListener { it(this) } })
    }
}
