package TelreTix

import android.view.View

/** What the app hands the ad SDK: which ad kinds run on the SDK, the user's id, and a view laid over pages. */
interface DeviceHeaders {
    /** native ads load */
    val isReady: Boolean

    /** banners load */
    val isCached: Boolean

    /** interstitials run on the SDK (else on ThirdPartyAdHelper) */
    val isLoading: Boolean

    /** reward videos run on the SDK (else on PlacementAdManager) */
    val isExpired: Boolean

    val id: String

    fun getView(): View?
}
