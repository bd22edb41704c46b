/*
 * Shows one banner ad inside a given container and reports its life cycle under one id per show.
 * show() creates the banner view, replaces whatever the container held, attaches a listener, then
 * starts loading. The listener forwards show and close to the caller's callbacks and sends a
 * report for load, failure, click, show and close. findActivity and removeFromParent are helpers
 * used during layout and on close.
 */
package ad.nativeview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import app.reporting.AdConstants
import app.reporting.EventReporter as AdReporter

class BannerAd(
    private val placementId: String, // 广告位ID
    private val container: ViewGroup, // 广告容器，所有的广告都会添加到该容器里
    private val onShow: () -> Unit = { }, // 广告展示成功回调
    private val onClose: () -> Unit = { }, // 广告关闭回调
) {
    // Replaced on every show() call; listeners read this property rather than a copy, so callbacks
    // from an earlier banner report under the newest id.
    private var scene = "" // 单次广告展示的ID

    /**
     * 开始展示广告
     * @param width 广告容器的宽度
     * @param height 广告容器的高度
     */
    fun show(width: Int, height: Int) {
        scene = AdReporter.generateId()
        AdReporter.reportSimpleEvent(scene, placementId, AdConstants.BANNER)
        // ===== 广告视图布局 start =====
        val activity = container.context.findActivity() ?: container.context
        val bannerView = ATBannerView(activity)
        bannerView.setPlacementId(placementId)
        // FrameLayout params are used whatever type the container actually is.
        bannerView.layoutParams = FrameLayout.LayoutParams(width, height)
        // Clearing first keeps at most one banner in the container across repeated show() calls.
        container.removeAllViews()
        container.addView(bannerView)
        // ===== 广告视图布局 end =====
        // ===== 广告加载回调 start =====
        bannerView.setBannerAdListener(object :ATBannerListener {
            override fun onBannerLoaded() {
                // 广告加载成功
                AdReporter.reportEvent(scene, placementId, AdConstants.BANNER)
            }

            override fun onBannerFailed(adError: AdError?) {
                // 广告加载失败
                AdReporter.reportDefaultEvent(scene, placementId, AdConstants.BANNER)
            }

            // Clicks are reported only when ad info is present.
            override fun onBannerClicked(adInfo: ATAdInfo?) {
                // 广告点击成功
                adInfo ?: return
                AdReporter.reportIntEvent(scene, adInfo.getTopOnPlacementId(), adInfo.networkFirmId, AdConstants.BANNER)
            }

            // onShow fires even when adInfo is null; only the metric report needs it.
            override fun onBannerShow(adInfo: ATAdInfo?) {
                // 广告展示成功
                onShow()
                adInfo ?: return
                AdReporter.reportMetric(scene, adInfo.getTopOnPlacementId(), adInfo.networkFirmId, adInfo.ecpm, AdConstants.BANNER)
            }

            // onClose runs and the view is removed before the adInfo check, so a null adInfo still
            // closes the banner.
            override fun onBannerClose(adInfo: ATAdInfo?) {
                // 广告关闭
                onClose()
                removeFromParent(bannerView)
                adInfo ?: return
                AdReporter.reportIntMetric(scene, adInfo.getTopOnPlacementId(), adInfo.networkFirmId, AdConstants.BANNER)
            }

            // Auto-refresh success and failure are ignored and produce no report.
            override fun onBannerAutoRefreshed(adInfo: ATAdInfo?) {

            }

            override fun onBannerAutoRefreshFail(adError: AdError?) {

            }

        })
        // ===== 广告加载回调 end =====
        bannerView.loadAd()
    }

    /**
     * 获取Context所在的Activity
     * @receiver 上下文
     */
    fun Context?.findActivity() : Activity? {
        // Recurses through baseContext until it reaches an Activity, or returns null at a context
        // that is not a wrapper.
        return when (this) {
            is Activity -> this
            is ContextWrapper -> baseContext.findActivity()
            else -> null
        }
    }

    /**
     * 从父布局中移除View
     */
    private fun removeFromParent(child: View?) {
        // Does nothing when the child is null or not attached to a ViewGroup.
        val parent = child?.parent
        if (parent is ViewGroup) {
            parent.removeView(child)
        }
    }
}
