/*
 * Wraps the AnyThink reward video SDK in two ways of showing ads. One is auto-loaded placements:
 * addPlacement registers them, showAd plays them, and their load results arrive at the shared
 * autoLoadListener. The other is loadRewardVideo, which builds a one-off ad, loads it and plays it
 * itself once loaded. Both paths forward SDK events to optional caller lambdas and send matching
 * reports to ReportTracker. The auto path reports under the id stored in placementNames for the
 * placement; a placement that was never added, or was removed, is reported with an empty id.
 */
package ads

import TelreTix.AdSdkManager
import android.app.Activity
import android.content.Context
import app.reporting.AdConstants
import app.reporting.DebugLog
import app.reporting.EventReporter as ReportTracker
import app.text.ByteDecoder as StringDecoder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDKUtils
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import com.anythink.rewardvideo.api.ATRewardVideoListener

object RewardVideoAds {

    // Report id generated for each auto-load placement, keyed by placement id
    private val placementNames: MutableMap<String, String> = mutableMapOf()

    /**
     * Hands autoLoadListener to the SDK, so it needs to run before placements are added if their
     * load results are to be reported.
     */
    fun init(context: Context) {
        ATRewardVideoAutoAd.init(context, null, autoLoadListener)
    }

    /**
     * Order matters. The report id is stored and the extras are set before addPlacementId hands
     * the placement to the SDK, so any auto-load it starts already finds both. Adding the same
     * placement again replaces its report id with a new one.
     */
    fun addPlacement(placementId: String) {
        placementNames[placementId] = ReportTracker.generateId()
        // The !! cannot fail, because the key was stored on the line above.
        ReportTracker.reportSimpleEvent(placementNames[placementId]!!, placementId, AdConstants.DEFAULT)
        setLocalExtra(placementId)
        ATRewardVideoAutoAd.addPlacementId(placementId)
    }

    /**
     * Callbacks that arrive for this placement after removal are reported with an empty id.
     */
    fun removePlacement(placementId: String) {
        placementNames.remove(placementId)
        ATRewardVideoAutoAd.removePlacementId(placementId)
    }

    fun isAdReady(placementId: String): Boolean {
        return ATRewardVideoAutoAd.isAdReady(placementId)
    }

    /**
     * Reflects only this object's map, not whether the SDK has an ad ready; use isAdReady for
     * that.
     */
    fun hasPlacement(placementId: String): Boolean = placementNames.containsKey(placementId)

    /**
     * Each call builds a fresh ad with its own report id and does not touch placementNames or the
     * auto-load placements. The listener plays the ad as soon as it loads, so the caller never
     * calls show.
     */
    fun loadRewardVideo(
        activity: Activity,
        placementId: String,
        onLoaded: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null,
        onPlayStart: (() -> Unit)? = null,
        onPlayEnd: (() -> Unit)? = null,
        onPlayFailed: (() -> Unit)? = null,
        onClosed: (() -> Unit)? = null,
        onPlayClicked: (() -> Unit)? = null,
        onReward: ((Map<String, Any>) -> Unit)? = null
    ) {
        // Shared by every report from this one request: the request itself, load result, play
        // start, click and close.
        val requestId = ReportTracker.generateId()
        val placementDebugName = AdConstants.DEFAULT
        val rewardedVideo = ATRewardVideoAd(activity, placementId)
        
        rewardedVideo.setAdListener(object : ATRewardVideoListener {
            override fun onReward(info: ATAdInfo) {
                // Collects the revenue details from ATAdInfo, plus the SDK's USD-to-RMB rate,
                // under keys decoded by StringDecoder, and passes them to onReward.
                val rewardInfo: MutableMap<String, Any> = mutableMapOf(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to info.ecpm,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to info.showId,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to info.encEcpmInfo,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to info.secretId,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to ATSDKUtils.getUsdChangeToRmbRate()
                )
                DebugLog.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardInfo)
                onReward?.invoke(rewardInfo)
            }

            override fun onRewardedVideoAdClosed(info: ATAdInfo) {
                onClosed?.invoke()
                ReportTracker.reportIntMetric(requestId, placementId, info.networkFirmId, placementDebugName)
            }

            override fun onRewardedVideoAdFailed(error: AdError?) {
                // On load failure nothing is shown, so no play or close callbacks follow for this
                // request.
                onFailed?.invoke()
                ReportTracker.reportDefaultEvent(requestId, placementId, placementDebugName)
            }

            override fun onRewardedVideoAdLoaded() {
                onLoaded?.invoke()
                // The load is reported before show is called, so it is recorded even if playback
                // then fails.
                ReportTracker.reportEvent(requestId, placementId, placementDebugName)
                // Shown as soon as it has loaded
                rewardedVideo.show(activity)
            }

            override fun onRewardedVideoAdPlayClicked(info: ATAdInfo) {
                onPlayClicked?.invoke()
                ReportTracker.reportIntEvent(requestId, placementId, info.networkFirmId, placementDebugName)
            }

            override fun onRewardedVideoAdPlayStart(info: ATAdInfo) {
                onPlayStart?.invoke()
                ReportTracker.reportMetric(requestId, placementId, info.networkFirmId, info.ecpm, placementDebugName)
            }

            // Play end and play failure only reach the caller; neither is reported.
            override fun onRewardedVideoAdPlayEnd(info: ATAdInfo) { onPlayEnd?.invoke() }
            override fun onRewardedVideoAdPlayFailed(error: AdError, info: ATAdInfo) { onPlayFailed?.invoke() }
        })
        
        // The extras are attached before load so that this request carries them.
        rewardedVideo.setLocalExtra(localExtra())
        rewardedVideo.load()
        ReportTracker.reportSimpleEvent(requestId, placementId, placementDebugName)
    }

    /**
     * Plays an ad the SDK has already preloaded for an auto placement and does not check isAdReady
     * itself. The report id is looked up when each callback fires, not when show is called.
     */
    fun showAd(
        activity: Activity,
        placementId: String,
        onPlayStart: (() -> Unit)? = null,
        onPlayEnd: (() -> Unit)? = null,
        onPlayFailed: (() -> Unit)? = null,
        onClosed: (() -> Unit)? = null,
        onPlayClicked: (() -> Unit)? = null,
        onReward: ((Map<String, Any>) -> Unit)? = null
    ) {
        ATRewardVideoAutoAd.show(activity, placementId, object : ATRewardVideoAutoEventListener() {
            override fun onReward(info: ATAdInfo) {
                val rewardInfo: MutableMap<String, Any> = mutableMapOf(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to info.ecpm,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to info.showId,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to info.encEcpmInfo,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to info.secretId,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) to ATSDKUtils.getUsdChangeToRmbRate()
                )
                DebugLog.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardInfo)
                onReward?.invoke(rewardInfo)
            }

            override fun onRewardedVideoAdClosed(info: ATAdInfo) {
                onClosed?.invoke()
                // Keyed by the placement id that the SDK reports in info, not by the placementId
                // argument.
                val mappedName = placementNames[info.topOnPlacementId] ?: ""
                ReportTracker.reportIntMetric(mappedName, info.topOnPlacementId, info.networkFirmId, AdConstants.DEFAULT)
            }

            override fun onRewardedVideoAdPlayClicked(info: ATAdInfo) {
                onPlayClicked?.invoke()
                val mappedName = placementNames[info.topOnPlacementId] ?: ""
                ReportTracker.reportIntEvent(mappedName, info.topOnPlacementId, info.networkFirmId, AdConstants.DEFAULT)
            }

            override fun onRewardedVideoAdPlayStart(info: ATAdInfo) {
                onPlayStart?.invoke()
                val mappedName = placementNames[info.topOnPlacementId] ?: ""
                ReportTracker.reportMetric(mappedName, info.topOnPlacementId, info.networkFirmId, info.ecpm, AdConstants.DEFAULT)
            }

            // In this listener ATAdInfo and AdError are nullable, unlike in the listener used by
            // loadRewardVideo.
            override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) { onPlayEnd?.invoke() }
            override fun onRewardedVideoAdPlayFailed(error: AdError?, info: ATAdInfo?) { onPlayFailed?.invoke() }
        })
    }

    /**
     * As an object property, this is initialized before any function of the object runs, so init
     * always passes a built listener. Load success and failure reuse the report id created in
     * addPlacement, which ties them to that placement's registration report.
     */
    private val autoLoadListener: ATRewardVideoAutoLoadListener = object : ATRewardVideoAutoLoadListener {
        override fun onRewardVideoAutoLoaded(adUnitId: String) {
            val mappedName = placementNames[adUnitId] ?: ""
            ReportTracker.reportEvent(mappedName, adUnitId, AdConstants.DEFAULT)
        }

        override fun onRewardVideoAutoLoadFail(adUnitId: String, error: AdError) {
            val mappedName = placementNames[adUnitId] ?: ""
            ReportTracker.reportDefaultEvent(mappedName, adUnitId, AdConstants.DEFAULT)
        }
    }

    // The extras handed to the SDK with each load, manual or automatic
    private fun localExtra(): MutableMap<String, Any> = mutableMapOf(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) to AdSdkManager.adId
    )

    /**
     * Builds the map anew on each call and reads AdSdkManager.adId at that moment. A later change
     * to adId therefore reaches only placements added afterwards, not those already registered.
     */
    private fun setLocalExtra(placementId: String) {
        ATRewardVideoAutoAd.setLocalExtra(placementId, localExtra())
    }
}
