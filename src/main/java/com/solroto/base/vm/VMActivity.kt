/*
 * Base activity that gets a ViewModel of type VM, with its class resolved by getViewModelClass,
 * from the activity's own ViewModelStore and default factory. After onCreate has run it calls
 * initView. The observe helpers subscribe with the activity as lifecycle owner, and observeResult
 * splits LoadResult updates into success and failure callbacks.
 */
package com.solroto.base.vm

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import app.loading2.LoadResult
import app.viewbinding.ViewBindingUtils
import com.solroto.base.binding.BindingActivity
import kotlin.reflect.KClass

abstract class VMActivity<VM : BaseViewModel, B : ViewBinding> : BindingActivity<B>() {

    @JvmField
    val viewModelDelegate: Lazy<VM> = createViewModelLazy()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    abstract fun initView()

    @Suppress("UNCHECKED_CAST")
    open fun getViewModelClass(): KClass<VM> = ViewBindingUtils.getViewModelClass<VM>(this)

    val viewModel: VM get() = getViewModelInstance()

    fun getViewModelInstance(): VM = viewModelDelegate.value

    fun createViewModelLazy(): Lazy<VM> = ViewModelLazy(
        viewModelClass = getViewModelClass(),
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory }
    )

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
        data.observe(this, handler)
    }

    fun <T> observeData(
        data: MutableLiveData<T>,
        onData: (T) -> Unit
    ) {
        val handler: (T) -> Unit = { onData.invoke(it) }
        data.observe(this, handler)
    }

}
