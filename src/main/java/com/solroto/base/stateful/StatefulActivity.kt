/*
 * Base activity that shows a StatefulViewModel's loaded data inside state views. The content view
 * passes through attachView, and the error view reloads when its text is tapped. initView turns on
 * data and refresh loading, then observes the view model's data: a success goes through onUpdate
 * to the subclass's showData, and a failure goes to onError. It then starts the first load with
 * reload. onEvent casts each event to a Tracker and hands it to LoadingDispatcher with the view
 * model.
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
import com.solroto.base.loading.LoadingActivity

/**
 * Activity that shows the data of its [StatefulViewModel] and wraps its content in state views.
 */
abstract class StatefulActivity<VM : StatefulViewModel<M>, B : ViewBinding, M>
    : LoadingActivity<VM, B>(),ViewContainer,Listener<M>{

    /**
     * Lazy, so getStateHolder runs only on the first getStateHelper call, and every later call
     * gets that same ScreenView.
     */
    private val helperLazy = lazy { getStateHolder() }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return attachView(this, super.createContentView(inflater, container))
    }

    override fun createErrorView(context: Context): View {
        val binding = BaseErrorViewBinding.inflate(layoutInflater)
        binding.tvError.setOnClickListener { reload() }
        // The error view starts GONE, so it stays hidden until something else makes it visible.
        binding.root.visibility = View.GONE
        return binding.root
    }

    override fun onUpdate(result: LoadResult<M>) {
        showData(result.value)
    }
    abstract fun showData(data: M?)

    override fun initView() {
        super.initView()
        getViewModelInstance().let {
            // Both loading modes are enabled before observing and before the first reload.
            it.enableDataLoading(this@StatefulActivity, this);
            it.enableRefreshLoading(this@StatefulActivity, this)
            observeData(it.data){result->
                if(result.isSuccess){
                    onUpdate(result)
                }else{
                    // If a failed result has a null error or info, the !! throws a
                    // NullPointerException.
                    onError(result.error!!, result.info!!)
                }
            }
        }
        // the first load
        reload()
    }

    override fun getStateHolder(): ScreenView { return  ScreenViewImpl(this) }

    override fun onError(e: Throwable, info: Event) {
        e.printStackTrace()
    }

    override fun getStateHelper(): ScreenView { return  helperLazy.value}

    override fun onEvent(event: Event) {
        // The cast throws a ClassCastException for any Event that is not a Tracker.
        LoadingDispatcher.dispatch((event as Tracker), getViewModelInstance())
    }
}
