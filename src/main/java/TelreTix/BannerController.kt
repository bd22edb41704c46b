/*
 * Wraps a BannerAd for one placement and container, and shows it only when the shared AdSdkManager
 * reports a cached ad.
 */
package TelreTix

import android.view.ViewGroup
import ad.nativeview.BannerAd

class BannerController(placementId: String, val adContainer: ViewGroup) {

    val bannerView: BannerAd = BannerAd(placementId, adContainer)

    fun loadBanner(
        width: Int = adContainer.context.resources.displayMetrics.widthPixels,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    ) {
        // Without a cached ad this does nothing. By default the width is the full screen width in
        // pixels.
        if (AdSdkManager.isAdCached) {
            bannerView.show(width, height)
        }
    }
}
