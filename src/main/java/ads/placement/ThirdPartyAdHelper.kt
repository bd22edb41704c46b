/*
 * Forwards interstitial showing, loading, readiness checks and placement tracking to
 * InterstitialManager with the same arguments, so callers reach that channel through one object.
 */
package ads.placement

import ad.nativeview.InterstitialManager
import android.app.Activity
import com.anythink.core.api.ATAdInfo

/** The interstitial channel used while the app's provider keeps them off the SDK's own flow. */
object ThirdPartyAdHelper {
    /**
     * The three callbacks may be null and are passed on as given; each receives the ATAdInfo of
     * the ad.
     */
    fun showAd(activity: Activity, placementId: String, onShow: ((ATAdInfo) -> Unit)?, onClick: ((ATAdInfo) -> Unit)?, onClose: ((ATAdInfo) -> Unit)?) =
        InterstitialManager.showAd(activity, placementId, onShow, onClick, onClose)

    fun loadAd(activity: Activity, placementId: String, onShow: ((ATAdInfo) -> Unit)?, onClick: ((ATAdInfo) -> Unit)?, onClose: ((ATAdInfo) -> Unit)?) =
        InterstitialManager.loadAd(activity, placementId, onShow, onClick, onClose)

    fun isAvailable(placementId: String): Boolean = InterstitialManager.isAdReady(placementId)

    fun trackShow(placementId: String) = InterstitialManager.addPlacement(placementId)
}
