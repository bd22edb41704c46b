package ads

import android.view.ViewGroup
import com.quatatec.ad.NativeAdContainer2

object AdLoader2 {
    fun showBanner(adUnitId: String, container: ViewGroup) {
        NativeAdContainer2(adUnitId, container).load()
    }
}
