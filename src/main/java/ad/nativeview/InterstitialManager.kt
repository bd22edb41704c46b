/*
 * Shows interstitial ads through the com.anythink SDK in two ways. Auto-managed placements are
 * registered with ATInterstitialAutoAd and shown later with showAd; one-off loads create an
 * ATInterstitial in loadAd and show it as soon as it loads. The placements map gives each auto
 * placement an event id from EventReporter, and the auto-load, show, click and close reports all
 * use it. A placement with no map entry reports with an empty id. Each loadAd call uses its own
 * fresh event id, and caller callbacks are invoked next to the reports.
 */
package ad.nativeview

import android.app.Activity
import android.content.Context
import app.reporting.AdConstants
import app.reporting.EventReporter
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import com.anythink.interstitial.api.ATInterstitialListener

object InterstitialManager {
    /**
     * Shared by every auto placement: a success is reported with reportEvent and a failure with
     * reportDefaultEvent, both under the event id stored for that placement.
     */
    private val autoLoadListener = object : ATInterstitialAutoLoadListener {
        override fun onInterstitialAutoLoaded(placementId: String) {
            EventReporter.reportEvent(placements[placementId] ?: "", placementId, AdConstants.INTERSTITIAL)
        }

        override fun onInterstitialAutoLoadFail(placementId: String, adError: AdError) {
            EventReporter.reportDefaultEvent(placements[placementId] ?: "", placementId, AdConstants.INTERSTITIAL)
        }
    }


    /**
     * Maps a placement id to the event id created in addPlacement. It is written only by
     * addPlacement and removePlacement and read by the auto-load and showAd callbacks.
     */
    private val placements = mutableMapOf<String, String>()


    fun init(context: Context) {
        // Registers autoLoadListener with the auto SDK so that auto-load outcomes are reported.
        ATInterstitialAutoAd.init(context, null, autoLoadListener)
    }


    /**
     * 添加广告位ID到自动广告管理
     */
    fun addPlacement(placementId: String) {
        // Calling this again for the same id replaces its event id, so every later report for that
        // placement uses the new id.
        placements[placementId] =  EventReporter.generateId()

        // The non-null assertion holds because the key was assigned on the line above.
        EventReporter.reportSimpleEvent(placements[placementId]!!, placementId,AdConstants.INTERSTITIAL)

        // The start event is reported before the placement is handed to the SDK.
        ATInterstitialAutoAd.addPlacementId(placementId)
    }

    /**
     * 从自动广告管理中移除广告位ID
     */
    fun removePlacement(placementId: String) {
        // Once the entry is removed, any later auto callback for this placement reports with an
        // empty event id.
        placements.remove(placementId)
        ATInterstitialAutoAd.removePlacementId(placementId)
    }

    /**
     * 检查广告位ID是否已添加到自动管理
     */
    fun hasPlacement(placementId: String): Boolean {
        // Checks only this object's map, not whether an ad is available; isAdReady asks the SDK
        // for that.
        return placements.containsKey(placementId)
    }


    fun loadAd(
        activity: Activity,
        placementId: String,
        onShow: ((ATAdInfo) -> Unit)? = null,
        onClick: ((ATAdInfo) -> Unit)? = null,
        onClose: ((ATAdInfo) -> Unit)? = null,
        onLoadFail: ((AdError?) -> Unit)? = null,
        onVideoError: ((AdError?) -> Unit)? = null,
    ) {

        // One id for all reports of this single load, kept separate from the ids of auto
        // placements.
        val eventId = EventReporter.generateId()
        val type = AdConstants.INTERSTITIAL
        // A new ATInterstitial is built on every call and held only by its listener; it is shown
        // from onInterstitialAdLoaded.
        val mInterstitialAd = ATInterstitial(activity, placementId).apply {
            setAdListener(object : ATInterstitialListener {
                override fun onInterstitialAdLoaded() {
                    EventReporter.reportEvent(eventId,placementId,type)
                    // 在广告加载成功后再进行展示
                    show(activity)
                }

                // After a failure nothing is shown, and onLoadFail may receive a null error.
                override fun onInterstitialAdLoadFail(adError: AdError?) {
                    EventReporter.reportDefaultEvent(eventId,placementId,type)
                    onLoadFail?.invoke(adError)
                }

                override fun onInterstitialAdClicked(entity: ATAdInfo) {
                    onClick?.invoke(entity)
                    EventReporter.reportIntEvent(eventId,placementId,entity.networkFirmId,type)
                }

                // The caller's callback runs first, then the show is reported along with the
                // network id and ecpm.
                override fun onInterstitialAdShow(entity: ATAdInfo) {
                    onShow?.invoke(entity)
                    EventReporter.reportMetric(eventId,placementId,entity.networkFirmId,entity.ecpm,type)
                }

                override fun onInterstitialAdClose(entity: ATAdInfo) {
                    onClose?.invoke(entity)
                    EventReporter.reportIntMetric(eventId,placementId,entity.networkFirmId,type)
                }

                // Video start and end are ignored on this path.
                override fun onInterstitialAdVideoStart(entity: ATAdInfo) {
                }

                override fun onInterstitialAdVideoEnd(entity: ATAdInfo) {
                }

                override fun onInterstitialAdVideoError(adError: AdError) {
                    onVideoError?.invoke(adError)
                }
            })
        }

        // 必须在load前先设置好监听
        mInterstitialAd.load()

        // Here the start event is reported after load() has been called, unlike addPlacement,
        // which reports first.
        EventReporter.reportSimpleEvent(eventId, placementId,type)
    }


    /**
     * Applies only to auto-managed placements; ads from loadAd are shown directly and never
     * checked here.
     */
    fun isAdReady(placementId: String): Boolean {
        return ATInterstitialAutoAd.isAdReady(placementId)
    }

    fun showAd(
        activity: Activity,
        placementId: String,
        onShow: ((ATAdInfo) -> Unit)? = null,
        onClick: ((ATAdInfo) -> Unit)? = null,
        onClose: ((ATAdInfo) -> Unit)? = null,
        onVideoError: ((AdError?) -> Unit)? = null,
    ) {
        // 展示自动广告
        ATInterstitialAutoAd.show(activity, placementId,object : ATInterstitialAutoEventListener() {

            //自动广告被点击
            override fun onInterstitialAdClicked(entity: ATAdInfo) {
                onClick?.invoke(entity)
                // The event id is looked up by the placement id carried in ATAdInfo, not by the
                // placementId argument.
                EventReporter.reportIntEvent(placements[entity.topOnPlacementId] ?: "", entity.topOnPlacementId, entity.networkFirmId, AdConstants.INTERSTITIAL)

            }

            //自动广告被展示
            override fun onInterstitialAdShow(entity: ATAdInfo) {
                onShow?.invoke(entity)
                EventReporter.reportMetric(placements[entity.topOnPlacementId] ?: "", entity.topOnPlacementId, entity.networkFirmId, entity.ecpm,AdConstants.INTERSTITIAL)

            }

            //自动广告被关闭
            override fun onInterstitialAdClose(entity: ATAdInfo) {
                onClose?.invoke(entity)
                EventReporter.reportIntMetric(placements[entity.topOnPlacementId] ?: "", entity.topOnPlacementId, entity.networkFirmId, AdConstants.INTERSTITIAL)
            }

            //自动广告展示出错
            override fun onInterstitialAdVideoError(adError: AdError?) {
                // Video errors are passed to the caller but not reported.
                onVideoError?.invoke(adError)
            }

            //自动广告开始播放视频素材
            override fun onInterstitialAdVideoStart(entity: ATAdInfo?) {
            }

            //自动广告结束播放视频素材
            override fun onInterstitialAdVideoEnd(entity: ATAdInfo?) {
            }
        })
    }
}
