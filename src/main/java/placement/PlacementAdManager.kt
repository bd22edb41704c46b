/*
 * Forwards reward-video and interstitial requests for a placement to RewardVideoAds and passes
 * every lifecycle callback through unchanged; it keeps no state of its own.
 */
package placement

import android.app.Activity
import ads.RewardVideoAds

/** The reward-video channel used while the app's provider keeps them off the SDK's own flow. */
object PlacementAdManager {
    fun showRewarded(
        activity: Activity, placementId: String,
        onPlayStart: (() -> Unit)?, onPlayEnd: (() -> Unit)?, onPlayFailed: (() -> Unit)?,
        onClosed: (() -> Unit)?, onPlayClicked: (() -> Unit)?, onReward: ((Map<String, Any>) -> Unit)?
    ) = RewardVideoAds.showAd(activity, placementId, onPlayStart, onPlayEnd, onPlayFailed, onClosed, onPlayClicked, onReward)

    /**
     * Goes through RewardVideoAds.loadRewardVideo rather than showAd, and adds onLoaded and
     * onFailed callbacks that showRewarded does not take.
     */
    fun showInterstitial(
        activity: Activity, placementId: String,
        onLoaded: (() -> Unit)?, onFailed: (() -> Unit)?, onPlayStart: (() -> Unit)?, onPlayEnd: (() -> Unit)?,
        onPlayFailed: (() -> Unit)?, onClosed: (() -> Unit)?, onPlayClicked: (() -> Unit)?,
        onReward: ((Map<String, Any>) -> Unit)?
    ) = RewardVideoAds.loadRewardVideo(
        activity, placementId, onLoaded, onFailed, onPlayStart, onPlayEnd, onPlayFailed, onClosed, onPlayClicked, onReward
    )

    /**
     * Readiness and tracking both key on the placement id alone.
     */
    fun isReady(placementId: String): Boolean = RewardVideoAds.isAdReady(placementId)

    fun trackPlacement(placementId: String) = RewardVideoAds.addPlacement(placementId)
}
