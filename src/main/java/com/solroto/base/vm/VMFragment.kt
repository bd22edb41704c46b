/*
 * Base fragment that resolves a typed ViewModel lazily and observes LiveData tied to the view
 * lifecycle. Subclasses build their UI in initViews, which runs right after onViewCreated.
 */
package com.solroto.base.vm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBinding
import app.loading2.LoadResult
import app.viewbinding.ViewBindingUtils
import com.solroto.base.binding.BindingFragment
import kotlin.reflect.KClass

abstract class VMFragment<VM : BaseViewModel, B : ViewBinding> : BindingFragment<B>() {
    open fun getVmClass(): KClass<VM> {
        return ViewBindingUtils.getViewModelClass(this)
    }

    /**
     * Built during construction, so getVmClass runs before subclass fields are initialized, while
     * the store and factory producers wait until the first getViewModel.
     */
    private val viewModelLazy: Lazy<VM> = createViewModelLazy()

    /**
     * Overriding this changes which store holds the ViewModel. The default ties it to this
     * fragment.
     */
    open fun resolveViewModelStore(): ViewModelStore {
        return viewModelStore
    }

    fun getViewModel(): VM {
        return viewModelLazy.value
    }

    fun createViewModelLazy(): Lazy<VM> {
        return ViewModelLazy(
            viewModelClass = getVmClass(),
            storeProducer = { resolveViewModelStore() },
            factoryProducer = { defaultViewModelProviderFactory }
        )
    }

    fun <T> observeData(data: MutableLiveData<T>, onSuccess: (T) -> Unit) {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so this
        // must be called only once the view exists, for example from initViews.
        data.observe(viewLifecycleOwner, Observer {
            onSuccess(it)
        })
    }

    fun <T> MutableLiveData<LoadResult<T>>.observeResult(
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // The two checks are independent. A result that is neither success nor failure triggers
        // neither callback.
        val function = fun(it: LoadResult<T>) {
            if (it.isSuccess) {
                onSuccess(it.value as T)
            }
            if (it.isFailure) {
                onError(it.error!!)
            }
        }
        this.observe(viewLifecycleOwner, Observer {
            function(it)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs after the superclass has finished its view setup.
        initViews()
    }

    abstract fun initViews()
}
