/*
 * Supplies a new, empty MutableLiveData of VisibilityFlags each time it is invoked, so it can
 * serve as a lazy initializer.
 */
package com.solroto.base.stateful

import androidx.lifecycle.MutableLiveData
import animation.VisibilityFlags

internal object RefreshLiveDataFactory : () -> MutableLiveData<VisibilityFlags> {
    override fun invoke(): MutableLiveData<VisibilityFlags> = newLiveData()

    private fun newLiveData(): MutableLiveData<VisibilityFlags> = MutableLiveData()
}
