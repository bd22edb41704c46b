/*
 * A base view model for ActionLoadingViewModel. It supplies a lazily created Toggle LiveData that
 * views observe, and it exposes the AndroidX viewModelScope, which is cancelled when the view
 * model is cleared.
 */
package com.solroto.base.loading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.loading.ActionLoadingViewModel
import app.loading.Toggle
import com.solroto.base.vm.BaseViewModel
import kotlinx.coroutines.CoroutineScope

abstract class LoadingViewModel : BaseViewModel(),
    ActionLoadingViewModel {

    private val _actionLoading: MutableLiveData<Toggle> by lazy {
        MutableLiveData()
    }

    override fun viewModelScope(): CoroutineScope {
        return viewModelScope
    }

    override val actionLoading: MutableLiveData<Toggle> get() {
        return _actionLoading
    }

}
