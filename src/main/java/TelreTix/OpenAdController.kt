/*
 * Builds a RealOpenAd at construction from the given activity, placement, container and callbacks.
 */
package TelreTix

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.quatatec.ad.real.RealOpenAd

class OpenAdController(
    val activity: ComponentActivity,
    val placementId: String,
    val container: ViewGroup,
    val onAdLoaded: () -> Unit,
    val onErrorCallback: (Int) -> Unit
) {

    val openAd: RealOpenAd =
        RealOpenAd(activity, placementId, container, onAdLoaded, onErrorCallback)

    /**
     * Only starts loading; results arrive through onAdLoaded or onErrorCallback.
     */
    fun loadAd() {
        openAd.load()
    }

}
