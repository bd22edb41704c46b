/*
 * Loads and displays one native ad from the ATNative SDK inside a container supplied by the
 * caller. Construction inflates the layout hidden, wraps it in an ATNativeAdView and puts that
 * view in the container. A load method picks a size, reports a request event under a fresh request
 * id and starts the SDK request. On success the loader renders the ad itself with no listener,
 * while show renders with a caller's listener. nativeAd holds the ad that is currently bound, so
 * it can be destroyed when it is replaced or closed.
 */
package ad.nativeview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.reporting.AdConstants
import app.reporting.AdViewBinder
import app.reporting.DebugLog
import app.reporting.EventReporter
import app.text.ByteDecoder as StringDecoder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventExListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.quatatec.ad.R
import callback.AdListener

/**
 * Construction removes any views already in the container, so each loader takes over its
 * container.
 */
class NativeAdLoader(
    private val placementId: String,
    private val container: ViewGroup,
    private val layoutRes: Int = R.layout.layout_native_self
) {

    private val context: Context = container.context
    /**
     * Each loadAd call replaces this id, and the impression, click and close reports use the id
     * that is current when they fire.
     */
    private var requestId: String = ""
    /**
     * Hidden until showAd binds a non-express ad into it.
     */
    private val inflatedView: View
    private val adView: ATNativeAdView

    private var nativeLoader: ATNative? = null
    private var nativeAd: NativeAd? = null
    private var prepareInfo: ATNativePrepareInfo? = null

    init {
        inflatedView = LayoutInflater.from(context)
            .inflate(layoutRes, null, false)
        // Kept GONE so the empty template shows nothing before an ad is bound.
        inflatedView.visibility = View.GONE

        adView = ATNativeAdView(context)
        adView.addView(inflatedView)
        container.removeAllViews()
        container.addView(adView)
    }

    fun loadAfterLayout() {
        // Posting defers the size read until after a layout pass, when the measured sizes are more
        // likely set.
        container.post { loadWithContainerSize() }
    }

    fun show(listener: AdListener?) {
        showAd(listener)
    }

    /**
     * Falls back to the screen width and a 4:3 height, so a width of 1080 with no measured height
     * gives 1080 * 3 / 4 = 810.
     */
    fun loadWithContainerSize() {
        val width = if (container.measuredWidth <= 0) {
            context.resources.displayMetrics.widthPixels
        } else {
            container.measuredWidth
        }
        var height = container.measuredHeight
        if (height <= 0) {
            height = width * 3 / 4
        }
        loadAd(width, height)
    }

    fun loadWithWidth(width: Int) {
        // Integer division truncates, so a width of 1001 gives a height of 750.
        val height = if (container.measuredHeight <= 0) {
            width * 3 / 4
        } else {
            container.measuredHeight
        }
        loadAd(width, height)
    }

    fun loadAd(width: Int, height: Int) {
        requestId = EventReporter.generateId()
        EventReporter.reportSimpleEvent(requestId, placementId, AdConstants.SOURCE)

        // Each call replaces the previous ATNative, so isReady and showAd only see the latest
        // request.
        nativeLoader = ATNative(context, placementId, object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                EventReporter.reportEvent(requestId, placementId, AdConstants.SOURCE)
                // Renders as soon as the ad loads, with no listener, so callbacks on this path
                // reach only EventReporter.
                showAd(null)
            }

            override fun onNativeAdLoadFail(error: AdError) {
                EventReporter.reportDefaultEvent(requestId, placementId, AdConstants.SOURCE)
            }
        })

        // The width and height go to the SDK as local extras before the request is made.
        val extras = mutableMapOf<String, Any>()
        extras[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = width
        extras[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = height
        nativeLoader?.setLocalExtra(extras)
        nativeLoader?.makeAdRequest()
    }

    /**
     * Returns false before any load has started.
     */
    fun isReady(): Boolean {
        return nativeLoader?.checkAdStatus()?.isReady ?: false
    }

    private fun showAd(listener: AdListener?) {
        // Returns without changes when no ad is available, which leaves the current display as it
        // is.
        val ad = nativeLoader?.nativeAd ?: return
        nativeAd?.destory()
        nativeAd = ad

        nativeAd?.setNativeEventListener(object : ATNativeEventExListener {
            override fun onAdImpressed(adView: ATNativeAdView, entity: ATAdInfo) {
                EventReporter.reportMetric(requestId, entity.topOnPlacementId, entity.networkFirmId, entity.ecpm, AdConstants.SOURCE)
                listener?.onAdImpressed()
            }

            override fun onAdClicked(adView: ATNativeAdView, entity: ATAdInfo) {
                EventReporter.reportIntEvent(requestId, entity.topOnPlacementId, entity.networkFirmId, AdConstants.SOURCE)
                listener?.onAdClicked()
            }

            override fun onAdVideoStart(adView: ATNativeAdView) {}
            override fun onAdVideoEnd(adView: ATNativeAdView) {}
            override fun onAdVideoProgress(adView: ATNativeAdView, progress: Int) {}
            override fun onDeeplinkCallback(adView: ATNativeAdView, entity: ATAdInfo, success: Boolean) {}
        })

        nativeAd?.setDislikeCallbackListener(object : ATNativeDislikeListener {
            override fun onAdCloseButtonClick(adView: ATNativeAdView, entity: ATAdInfo) {
                // This does not clear nativeAd, and it hides the whole container, not just the ad
                // view.
                nativeAd?.destory()
                container.visibility = View.GONE
                listener?.onAdClosed()
                EventReporter.reportIntMetric(requestId, entity.topOnPlacementId, entity.networkFirmId, AdConstants.SOURCE)
            }
        })

        adView.removeAllViews()
        prepareInfo = null
        // A failure while binding or rendering is only printed, and prepare and the visibility
        // changes below still run.
        try {
            prepareInfo = ATNativePrepareExInfo()
            // Express ads render into adView directly, while other ads first have their material
            // bound into the inflated template.
            if (nativeAd?.isNativeExpress == true) {
                DebugLog.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                nativeAd?.renderAdContainer(adView, null)
            } else {
                DebugLog.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                inflatedView.visibility = View.VISIBLE
                AdViewBinder.bind(context, nativeAd?.adMaterial, inflatedView, prepareInfo)
                nativeAd?.renderAdContainer(adView, inflatedView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs after rendering, with the prepare info that was passed to the binder for
        // non-express ads.
        nativeAd?.prepare(adView, prepareInfo)
        container.visibility = View.VISIBLE
        adView.visibility = View.VISIBLE
    }
}
