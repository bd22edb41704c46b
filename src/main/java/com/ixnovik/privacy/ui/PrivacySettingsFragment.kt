package com.ixnovik.privacy.ui

import android.os.Bundle
import android.view.View
import app.bridge.PackageUtils
import app.core.AppLifecycle
import app.state.AppHolder
import app.storage.MmkvStorage
import app.text2.dp2px
import app.text2.getStatusBarHeight
import app.text2.setThrottledClickListener
import com.gyf.immersionbar.iu4e28_2
import com.solroto.base.binding.BindingFragment
import com.ixnovik.privacy.PrivacyNavigator
import com.ixnovik.privacy.R
import com.ixnovik.privacy.databinding.PrivacyFragmentSettingsBinding

class PrivacySettingsFragment :
    BindingFragment<PrivacyFragmentSettingsBinding>() {

    override fun initImmersionBar(immersionBar: iu4e28_2?) {

        immersionBar?.LiLI1I(requireContext().resources.getBoolean(R.bool.defaultFlag))?.apply {
            i丨.iLlI丨1丨丨 = 0
            i丨.丨丨l丨丨ll = 0
        }?.LlillI(false)?.apply {
            i丨iIlI1l丨()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside the settings activity the content also sits below a 44dp title bar
        val actionBarHeight = if(getLifecycleActivity() is PrivacySettingsActivity){
            requireContext().getStatusBarHeight()+44.dp2px()
        }else{
            requireContext().getStatusBarHeight()
        }
        binding.ll.setPadding(10.0.dp2px(),actionBarHeight,10.0.dp2px(),0)
        binding.itemPush.`switch`.isChecked = MmkvStorage.visibleFlag
        binding.itemPush.`switch`.setOnCheckedChangeListener { buttonView, isChecked ->
            MmkvStorage.visibleFlag = isChecked
        }

        binding.itemService.setThrottledClickListener {
            PrivacyNavigator.openThirdPartyList(requireContext())
        }
        binding.itemPrivacy.setThrottledClickListener {
            PrivacyNavigator.openPermissionList(requireContext())
        }
        binding.itemFeedback.setThrottledClickListener {
            PrivacyNavigator.openPrivacyPolicy(requireContext())
        }
        binding.itemVersion.setRightText(PackageUtils.getVersionName(AppLifecycle.getApplication()))
        binding.itemVersion.isArrowVisible = false
        binding.itemChannel.setRightText(AppHolder.current.getChannel())
        binding.itemChannel.isArrowVisible = false

        // Long press on the version row reveals the channel row
        binding.itemVersion.setOnLongClickListener {
            binding.itemChannel.visibility = View.VISIBLE
            true
        }
        AppHolder.current.attachAd(binding.adContainer)
    }


}
