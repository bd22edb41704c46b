package TelreTix

import android.app.Activity
import android.content.Context
import ad.nativeview.InterstitialManager
import ads.placement.ThirdPartyAdHelper
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/**
 * 广告统一入口，根据 AdSdkManager 的状态在 ThirdPartyAdHelper 与 InterstitialManager 之间切换。
 */
object AdFacade {

    /**
     * 展示广告
     * @param placementId 广告位ID
     * @param onLoaded 广告加载成功回调
     * @param onShown 广告展示回调
     * @param onClosed 广告关闭回调
     * @param onFailed 广告失败回调（ThirdPartyAdHelper 分支不传递）
     */
    fun showRewardAd(
        activity: Activity,
        placementId: String,
        onLoaded: ((ATAdInfo) -> Unit)? = null,
        onShown: ((ATAdInfo) -> Unit)? = null,
        onClosed: ((ATAdInfo) -> Unit)? = null,
        onFailed: ((AdError?) -> Unit)? = null
    ) {
        if (!AdSdkManager.isAdLoading) {
            ThirdPartyAdHelper.showAd(activity, placementId, onLoaded, onShown, onClosed)
        } else {
            InterstitialManager.showAd(activity, placementId, onLoaded, onShown, onClosed, onFailed)
        }
    }

    /**
     * 加载广告
     * @param placementId 广告位ID
     * @param onLoaded 广告加载成功回调
     * @param onShown 广告展示回调
     * @param onClosed 广告关闭回调
     * @param onFailed 广告失败回调（ThirdPartyAdHelper 分支不传递）
     * @param onError 广告错误回调（ThirdPartyAdHelper 分支不传递）
     */
    fun showSplashAd(
        activity: Activity,
        placementId: String,
        onLoaded: ((ATAdInfo) -> Unit)? = null,
        onShown: ((ATAdInfo) -> Unit)? = null,
        onClosed: ((ATAdInfo) -> Unit)? = null,
        onFailed: ((AdError?) -> Unit)? = null,
        onError: ((AdError?) -> Unit)? = null
    ) {
        if (!AdSdkManager.isAdLoading) {
            ThirdPartyAdHelper.loadAd(activity, placementId, onLoaded, onShown, onClosed)
        } else {
            InterstitialManager.loadAd(activity, placementId, onLoaded, onShown, onClosed, onFailed, onError)
        }
    }

    /** 检查广告是否可用 */
    fun isAdReady(placementId: String): Boolean {
        return if (!AdSdkManager.isAdLoading) {
            ThirdPartyAdHelper.isAvailable(placementId)
        } else {
            InterstitialManager.isAdReady(placementId)
        }
    }

    fun releaseAd(placementId: String) {
        if (!AdSdkManager.isAdLoading) {
            ThirdPartyAdHelper.trackShow(placementId)
        } else {
            InterstitialManager.addPlacement(placementId)
        }
    }

    /**
     * @param placementId 广告位ID
     */
    fun hasCachedAd(placementId: String): Boolean {
        return InterstitialManager.hasPlacement(placementId)
    }

    /**
     * 初始化 InterstitialManager
     * @param context 上下文
     */
    fun init(context: Context) {
        InterstitialManager.init(context)
    }

    /**
     * @param placementId 广告位ID
     */
    fun preloadAd(placementId: String) {
        InterstitialManager.addPlacement(placementId)
    }
}
