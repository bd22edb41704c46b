/*
 * Dialog-fragment version of the activity base. It gets a ViewModel of type VM from the store
 * returned by obtainViewModelStore and calls initView once the view is created. It observes
 * LiveData against the view's lifecycle rather than the fragment's.
 */
package com.solroto.base.vm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBinding
import app.loading2.LoadResult
import app.viewbinding.ViewBindingUtils
import com.solroto.base.binding.BindingDialogFragment
import kotlin.reflect.KClass

abstract class VMDialogFragment<VM : BaseViewModel, B : ViewBinding> : BindingDialogFragment<B>() {

    @JvmField
    val viewModelDelegate: Lazy<VM> = createViewModelLazy()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    abstract fun initView()

    @Suppress("UNCHECKED_CAST")
    open fun getViewModelClass(): KClass<VM> = ViewBindingUtils.getViewModelClass<VM>(this)

    val viewModel: VM get() = viewModelDelegate.value

    fun createViewModelLazy(): Lazy<VM> = ViewModelLazy(
        viewModelClass = getViewModelClass(),
        storeProducer = { obtainViewModelStore() },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    fun <T> observeData(
        data: MutableLiveData<T>,
        onData: (T) -> Unit
    ) {
        val handler: (T) -> Unit = { onData.invoke(it) }
        // viewLifecycleOwner can be used only while a view exists, so these helpers belong in
        // initView or later, before the view is destroyed.
        data.observe(viewLifecycleOwner, handler)
    }

    fun <T> observeResult(
        data: MutableLiveData<LoadResult<T>>,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val handler: (LoadResult<T>) -> Unit = {
            if (it.isSuccess) {
                onSuccess.invoke(it.value as T)
            }
            if (it.isFailure) {
                onError.invoke(it.error!!)
            }
        }
        data.observe(viewLifecycleOwner, handler)
    }

    /**
     * Open so a subclass can return a different store, such as a parent's, to share the ViewModel;
     * by default it is the fragment's own store.
     */
    open fun obtainViewModelStore(): ViewModelStore = viewModelStore

}
