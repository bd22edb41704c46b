/*
 * A base view model for list screens. It satisfies PagingHost with a single, lazily created
 * MutableLiveData of PagingModel, so every read of pagingModel returns the same instance.
 */
package com.solroto.base.lce

import androidx.lifecycle.MutableLiveData
import com.solroto.base.stateful.StatefulViewModel
import recycler.PagingHost
import recycler.PagingModel

abstract class LceViewModel : StatefulViewModel<List<Any>>(), PagingHost<Any> {

    private val _pagingModel: MutableLiveData<PagingModel> by lazy {
        MutableLiveData()
    }

    override val pagingModel: MutableLiveData<PagingModel> get() {
        return _pagingModel
    }
}
