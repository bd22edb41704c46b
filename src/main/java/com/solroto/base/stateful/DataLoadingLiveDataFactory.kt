/*
 * Supplies a new, empty MutableLiveData of VisibilityState each time it is invoked, so it can
 * serve as a lazy initializer.
 */
package com.solroto.base.stateful

import androidx.lifecycle.MutableLiveData
import animation.VisibilityState

internal object DataLoadingLiveDataFactory : () -> MutableLiveData<VisibilityState> {
    override fun invoke(): MutableLiveData<VisibilityState> = newLoadingLiveData()

    private fun newLoadingLiveData(): MutableLiveData<VisibilityState> = MutableLiveData()
}
