package ads

import android.app.Activity
import android.view.ViewGroup

/** The ads of the app's pages: an interstitial before a tool opens, a native ad in a page's container. */
object ApiService {
    const val OPEN_PLACEMENT = "open"
    const val INTERSTITIAL_PLACEMENT = "interstitial"
    const val NATIVE_PLACEMENT = "native"
    const val EXIT_PLACEMENT = "exit"
    const val REWARD_PLACEMENT = "reward"

    /** Shows the interstitial and returns once it closed or failed. */
    suspend fun awaitBeforeOpen(activity: Activity) {
        AdLoader.loadAd(activity, INTERSTITIAL_PLACEMENT)
    }

    /** Puts the page's interstitial into the SDK's auto-loading (AdLoader.clearAd hands it to AdFacade.releaseAd). */
    suspend fun onPageCreated(activity: Activity) {
        AdLoader.clearAd(INTERSTITIAL_PLACEMENT)
    }

    fun showInContainer(container: ViewGroup) {
        ContainerAdLoader.showNativeAd(NATIVE_PLACEMENT, container)
    }
}
