/*
 * Fragment counterpart of StatefulActivity, following the same flow. createView passes the content
 * through attachView with the fragment's context. initViews enables data and refresh loading,
 * routes each observed result to onUpdate (and on to showData) or to onError, and then calls
 * reload for the first load. The state holder is built lazily once, and onEvent forwards each
 * Tracker event to LoadingDispatcher along with getViewModel().
 */
package com.solroto.base.stateful

import animation.ScreenView
import animation.SwipeRefreshStateView as ScreenViewImpl
import animation.ViewContainer
import app.loading2.Event
import app.loading2.Listener
import app.loading2.LoadingDispatcher
import app.loading2.LoadResult
import app.loading2.Tracker
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.obrato.vm_action.databinding.VmErrorViewBinding as BaseErrorViewBinding
import com.solroto.base.loading.LoadingFragment

/**
 * Fragment that shows the data of its [StatefulViewModel] and wraps its content in state views.
 */
abstract class StatefulFragment<VM : StatefulViewModel<M>, B : ViewBinding, M>
    : LoadingFragment<VM, B>(),ViewContainer,
    Listener<M>{

    /**
     * getStateHolder is evaluated once, on first access through getStateHelper, and the result is
     * cached for the fragment's lifetime.
     */
    private val helperLazy = lazy { getStateHolder() }
    override fun createErrorView(context: Context): View {
        val binding = BaseErrorViewBinding.inflate(layoutInflater)
        binding.tvError.setOnClickListener { reload() }
        // Hidden at creation, and tapping tvError calls reload.
        binding.root.visibility = View.GONE
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        getViewModel().let {
            // The fragment is passed twice, once in each parameter position, for both loading
            // modes.
            it.enableDataLoading(this, this);
            it.enableRefreshLoading(this, this)
            observeData(it.data){result->
                if(result.isSuccess){
                    onUpdate(result)
                }else{
                    // A failure result must carry non-null error and info, or the !! throws.
                    onError(result.error!!, result.info!!)
                }
            }
        }
        // the first load
        reload()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // view is created.
        return attachView(requireContext(), super.createView(inflater, container))
    }

    override fun onUpdate(result: LoadResult<M>) {
        showData(result.value)
    }
    abstract fun showData(data: M?)

    override fun getStateHolder(): ScreenView {return  ScreenViewImpl(this)}

    override fun onError(e: Throwable, info: Event) { e.printStackTrace() }

    override fun getStateHelper(): ScreenView { return helperLazy.value }

    override fun onEvent(event: Event) {
       // Any Event that is not a Tracker makes this cast fail at runtime.
       LoadingDispatcher.dispatch((event as Tracker), getViewModel())
    }

}
