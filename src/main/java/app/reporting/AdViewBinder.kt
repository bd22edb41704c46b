/*
 * Fills the title, description and call-to-action text of a layout_native_self view from a native
 * ad's material, and hands the ad's close button to the prepare info when there is one.
 */
package app.reporting

import android.content.Context
import android.view.View
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareInfo
import com.quatatec.ad.databinding.LayoutNativeSelfBinding

/** Fills a self-rendered native ad's layout (layout_native_self) from the ad's material. */
object AdViewBinder {
    fun bind(context: Context, material: ATNativeMaterial?, view: View, prepareInfo: ATNativePrepareInfo?) {
        // Without material the view is left untouched.
        material ?: return
        val binding = LayoutNativeSelfBinding.bind(view)
        binding.nativeAdTitle.text = material.title
        binding.nativeAdDesc.text = material.descriptionText
        binding.nativeAdInstallBtn.text = material.callToActionText
        prepareInfo?.closeView = binding.nativeAdClose
    }
}
