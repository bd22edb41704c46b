/*
 * A base fragment that routes loading toggles from its view model to an overlay in the host
 * activity's fragment manager. show and hide call requireActivity, so they throw
 * IllegalStateException when the fragment is not attached.
 */
package com.solroto.base.loading

import androidx.viewbinding.ViewBinding
import app.loading.LoadingView
import com.obrato.vm_action.loading.FragmentActionLoading
import com.solroto.base.vm.VMFragment

abstract class LoadingFragment<VM : LoadingViewModel, B : ViewBinding>
    : VMFragment<VM, B>(), LoadingView {

    override fun show() {
        FragmentActionLoading.showLoading(
            requireActivity().supportFragmentManager,
            android.R.id.content
        )
    }


    override fun hide() {
        FragmentActionLoading.removeLoading(requireActivity().supportFragmentManager)
    }

    override fun initViews() {
        getViewModel().enableActionLoading(this, this)
    }
}
