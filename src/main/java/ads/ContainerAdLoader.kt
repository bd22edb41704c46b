/*
 * Hands an ad unit id and a container to a new NativeAdContainer2 and starts its load.
 */
package ads

import android.view.ViewGroup
import com.quatatec.ad.NativeAdContainer2

object ContainerAdLoader {
    fun showNativeAd(adUnitId: String, container: ViewGroup) {
        NativeAdContainer2(adUnitId, container).load()
    }
}
