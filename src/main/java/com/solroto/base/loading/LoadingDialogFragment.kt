/*
 * A base dialog fragment that puts the loading overlay in the host activity's fragment manager
 * over android.R.id.content, so the overlay sits outside the dialog. The dialog registers with the
 * view model in initView.
 */
package com.solroto.base.loading

import android.content.DialogInterface
import androidx.viewbinding.ViewBinding
import app.loading.LoadingView
import com.obrato.vm_action.loading.FragmentActionLoading
import com.solroto.base.vm.VMDialogFragment

abstract class LoadingDialogFragment<VM : LoadingViewModel, B : ViewBinding> :
    VMDialogFragment<VM, B>(), LoadingView {

    override fun show() {
        FragmentActionLoading.showLoading(
            requireActivity().supportFragmentManager,
            android.R.id.content
        )
    }

    override fun hide() {
        FragmentActionLoading.removeLoading(requireActivity().supportFragmentManager)
    }

    override fun initView() {
        viewModel.enableActionLoading(this, this)
    }

    /**
     * The overlay belongs to the activity, so it could outlive the dialog; it is removed on
     * dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // requireActivity throws if the fragment is no longer attached, and any throwable here is
        // only printed, so dismissal still completes.
        try {
            hide()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
