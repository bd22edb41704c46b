/*
 * Builds the privacy settings screen: it makes both system bars transparent, pads the content
 * below them by hand, and ties the push switch to MmkvStorage.visibleFlag. Row clicks go through
 * PrivacyNavigator to the third-party list, the permission settings and the privacy policy. The
 * version and channel rows show fixed values, and the channel row is revealed by a long press on
 * the version row. Once the view is set up, an ad is attached to the ad container.
 */
package com.ixnovik.privacy.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.bridge.PackageUtils
import app.core.AppLifecycle
import app.state.AppHolder
import app.storage.MmkvStorage
import app.text2.dp2px
import app.text2.getResourceDimensionPixelSize
import app.text2.setThrottledClickListener
import com.gyf.immersionbar.ImmersionBar
import com.solroto.base.binding.BindingFragment
import com.ixnovik.privacy.PrivacyNavigator
import com.ixnovik.privacy.R
import com.ixnovik.privacy.databinding.PrivacyFragmentSettingsBinding

class PrivacySettingsFragment :
    BindingFragment<PrivacyFragmentSettingsBinding>() {

    override fun initImmersionBar(immersionBar: ImmersionBar?) {

        // Dark status bar text follows the defaultFlag boolean resource, and
        // fitsSystemWindows(false) lets content draw under the transparent bars, which is why
        // onViewCreated adds its own top padding.
        immersionBar?.statusBarDarkFont(requireContext().resources.getBoolean(R.bool.defaultFlag))?.apply {
            barParams.statusBarColor = Color.TRANSPARENT
            barParams.navigationBarColor = Color.TRANSPARENT
        }?.fitsSystemWindows(false)?.apply {
            init()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside the settings activity the content also sits below a 44dp title bar
        val actionBarHeight = if(activity is PrivacySettingsActivity){
            getResourceDimensionPixelSize(requireContext())+dp2px(44)
        }else{
            getResourceDimensionPixelSize(requireContext())
        }
        // The computed height becomes the top padding so the rows start below the bars, with 10dp
        // on each side.
        binding.ll.setPadding(dp2px(10.0),actionBarHeight,dp2px(10.0),0)
        // The switch is set from storage before its listener is attached, so this first value is
        // not written back; after that, each toggle is saved at once.
        binding.itemPush.`switch`.isChecked = MmkvStorage.visibleFlag
        binding.itemPush.`switch`.setOnCheckedChangeListener { buttonView, isChecked ->
            MmkvStorage.visibleFlag = isChecked
        }

        binding.itemService.setThrottledClickListener {
            PrivacyNavigator.openThirdPartyList(requireContext())
        }
        binding.itemPrivacy.setThrottledClickListener {
            PrivacyNavigator.openPermissionSettings(requireContext())
        }
        binding.itemFeedback.setThrottledClickListener {
            PrivacyNavigator.openPrivacyPolicy(requireContext())
        }
        binding.itemVersion.rightText = PackageUtils.getVersionName(AppLifecycle.application)
        // These rows only display a value, so their arrow is hidden.
        binding.itemVersion.arrowVisible = false
        binding.itemChannel.rightText = AppHolder.getCurrent().getChannel()
        binding.itemChannel.arrowVisible = false

        // Long press on the version row reveals the channel row
        binding.itemVersion.setOnLongClickListener {
            binding.itemChannel.visibility = View.VISIBLE
            true
        }
        AppHolder.getCurrent().attachAd(binding.adContainer)
    }


}
