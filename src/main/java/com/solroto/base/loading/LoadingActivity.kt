/*
 * A base activity that shows a blocking loading overlay on request. initView registers the
 * activity with the view model's action loading, and show and hide add or remove the loading
 * fragment over android.R.id.content.
 */
package com.solroto.base.loading

import androidx.viewbinding.ViewBinding
import app.loading.LoadingView
import com.obrato.vm_action.loading.FragmentActionLoading
import com.solroto.base.vm.VMActivity

abstract class LoadingActivity<VM : LoadingViewModel, B : ViewBinding>
    : VMActivity<VM, B>(), LoadingView {
    override fun initView() {
        getViewModelInstance().enableActionLoading(this, this)
    }

    override fun show() {
        FragmentActionLoading.showLoading(supportFragmentManager, android.R.id.content)
    }

    override fun hide() {
        FragmentActionLoading.removeLoading(supportFragmentManager)
    }
}
