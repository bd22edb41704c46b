/*
 * Routes each ad call to one of two backends: PlacementAdManager while AdSdkManager.isAdExpired is
 * false, NativeAdManager once it is true. The flag is read on every call rather than cached, so
 * two calls in a row can reach different backends if it changes in between. hasCachedAd, init and
 * preloadAd ignore the flag and always use NativeAdManager.
 */
package TelreTix

import android.app.Activity
import android.content.Context
import ads.RewardVideoAds as NativeAdManager
import placement.PlacementAdManager

/**
 * 广告代理，根据 AdSdkManager 的状态在 PlacementAdManager 与 NativeAdManager 之间切换。
 */
object AdDelegate {

    /**
     * @param activity Activity上下文
     * @param placementId 广告位ID
     */
    fun showInterstitialAd(
        activity: Activity,
        placementId: String,
        onLoaded: (() -> Unit)? = null,
        onShown: (() -> Unit)? = null,
        onClosed: (() -> Unit)? = null,
        onClicked: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null,
        onInfo: ((Map<String, Any>) -> Unit)? = null
    ) {
        // All eight arguments are forwarded by position in the order declared here; while the flag
        // is false, PlacementAdManager.showRewarded receives them.
        if (!AdSdkManager.isAdExpired) {
            PlacementAdManager.showRewarded(
                activity, placementId, onLoaded, onShown, onClosed, onClicked, onFailed, onInfo
            )
        } else {
            // When isAdExpired is true, the same arguments go unchanged to NativeAdManager.showAd.
            NativeAdManager.showAd(
                activity, placementId, onLoaded, onShown, onClosed, onClicked, onFailed, onInfo
            )
        }
    }

    /**
     * @param activity Activity上下文
     * @param placementId 广告位ID
     */
    fun showNativeAd(
        activity: Activity,
        placementId: String,
        onLoaded: (() -> Unit)? = null,
        onShown: (() -> Unit)? = null,
        onClosed: (() -> Unit)? = null,
        onClicked: (() -> Unit)? = null,
        onRewarded: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null,
        onDismissed: (() -> Unit)? = null,
        onInfo: ((Map<String, Any>) -> Unit)? = null
    ) {
        // Ten arguments are forwarded here, adding onRewarded and onDismissed, to
        // PlacementAdManager.showInterstitial while the flag is false.
        if (!AdSdkManager.isAdExpired) {
            PlacementAdManager.showInterstitial(
                activity, placementId, onLoaded, onShown, onClosed, onClicked,
                onRewarded, onFailed, onDismissed, onInfo
            )
        } else {
            // Otherwise NativeAdManager.loadRewardVideo receives the same ten arguments in the
            // same order.
            NativeAdManager.loadRewardVideo(
                activity, placementId, onLoaded, onShown, onClosed, onClicked,
                onRewarded, onFailed, onDismissed, onInfo
            )
        }
    }

    /** 检查广告是否可用 */
    fun isAdReady(placementId: String): Boolean {
        // The answer comes from whichever backend the flag selects right now, so it may not match
        // a later show call if the flag changes.
        return if (!AdSdkManager.isAdExpired) {
            PlacementAdManager.isReady(placementId)
        } else {
            NativeAdManager.isAdReady(placementId)
        }
    }

    /**
     * While the flag is true this makes the same NativeAdManager.addPlacement call as preloadAd.
     */
    fun releaseAd(placementId: String) {
        if (!AdSdkManager.isAdExpired) {
            PlacementAdManager.trackPlacement(placementId)
        } else {
            NativeAdManager.addPlacement(placementId)
        }
    }

    /**
     * @param placementId 广告位ID
     */
    fun hasCachedAd(placementId: String): Boolean {
        // Unlike isAdReady, this ignores the flag and asks only NativeAdManager.
        return NativeAdManager.hasPlacement(placementId)
    }

    /**
     * 初始化 NativeAdManager
     * @param context 上下文
     */
    fun init(context: Context) {
        NativeAdManager.init(context)
    }

    /**
     * @param placementId 广告位ID
     */
    fun preloadAd(placementId: String) {
        NativeAdManager.addPlacement(placementId)
    }
}
