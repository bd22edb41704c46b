/*
 * Loads one splash ad through ATSplashAd and reports a single finish result to the caller. load()
 * starts the SDK request and a fallback timer, and the listener callbacks set errorCode, report
 * events to AdReporter, and either show the ad or end the flow. A lifecycle observer tracks
 * whether the activity is resumed, so a show or finish requested while paused is stored in
 * pendingShow or pendingDismiss and carried out on ON_RESUME. The finished flag lets onFinished
 * run at most once, with errorCode as last set: 0 by onAdShow, -1 by the failure and timeout
 * paths.
 */
package com.quatatec.ad.real

import android.util.Log
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import app.reporting.AdConstants
import app.reporting.EventReporter as AdReporter
import app.text.ByteDecoder

class RealOpenAd(
    private val activity: ComponentActivity,
    private val placementId: String,
    private val container: ViewGroup,
    private val onShown: () -> Unit,
    private val onFinished: (Int) -> Unit,
) : ATSplashAdListener {

    /**
     * The SDK load timeout; load() adds 1000 ms to it for its own fallback, so the fallback runs
     * 6000 ms after loading starts.
     */
    private val timeoutMs = 5000
    /**
     * Starts true so callbacks that arrive before any lifecycle event act at once instead of being
     * deferred.
     */
    private var resumed = true
    /**
     * Set when finishing is requested while paused; onResume checks it before pendingShow.
     */
    private var pendingDismiss = false
    private var pendingShow = false
    private var adShown = false
    /**
     * Several paths can request finishing (fallback, no-ad, timeout, dismiss), and this flag keeps
     * all but the first from reaching onFinished.
     */
    private var finished = false
    private var errorCode: Int = 0
    private var requestId = ""
    private val TAG = ByteDecoder.decode(
        ByteArray(0),
        ByteArray(0)
    )

    private val splashAd: ATSplashAd = ATSplashAd(
        activity.applicationContext,
        placementId,
        this,
        timeoutMs
    )

    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> onResume()
                Lifecycle.Event.ON_PAUSE -> onPause()
                else -> Unit
            }
        })
    }

    fun load() {
        errorCode = 0
        log(
            ByteDecoder.decode(
                ByteArray(0),
                ByteArray(0)
            )
        )
        requestId = AdReporter.generateId()
        splashAd.loadAd()

        // Fallback when no ad has been shown shortly after the load timeout
        container.postDelayed({
            if (!adShown) {
                log(
                    ByteDecoder.decode(
                        ByteArray(0),
                        ByteArray(0)
                    )
                )
                errorCode = -1
                notifyFinishedOrDefer()
            }
        }, timeoutMs + 1000L)
    }

    private fun onResume() {
        log(
            ByteDecoder.decode(
                ByteArray(0),
                ByteArray(0)
            )
        )
        resumed = true

        // A deferred finish takes precedence, so when both flags are set the stored show is never
        // carried out.
        if (pendingDismiss) {
            pendingDismiss = false
            notifyFinished()
            return
        }

        if (pendingShow) {
            pendingShow = false
            splashAd.show(activity, container)
        }
    }

    private fun onPause() {
        log(
            ByteDecoder.decode(
                ByteArray(0),
                ByteArray(0)
            )
        )
        resumed = false
    }

    override fun onAdLoaded(isTimeout: Boolean) {
        log(
            ByteDecoder.decode(
                ByteArray(0),
                ByteArray(0)
            ) + isTimeout
        )
        AdReporter.reportEvent(
            requestId,
            placementId,
            AdConstants.SPLASH
        )

        // A load flagged as timed out is only reported, not shown; ending the flow is left to the
        // timeout callback or the fallback timer.
        if (isTimeout) return

        // The ad is shown only while the activity is resumed; otherwise onResume shows it later.
        if (resumed) {
            splashAd.show(activity, container)
        } else {
            pendingShow = true
        }
    }

    override fun onNoAdError(error: AdError?) {
        log(
            ByteDecoder.decode(
                ByteArray(0),
                ByteArray(0)
            )
        )
        errorCode = -1
        AdReporter.reportDefaultEvent(
            requestId,
            placementId,
            AdConstants.SPLASH
        )
        notifyFinishedOrDefer()
    }

    override fun onAdShow(info: ATAdInfo) {
        log(
            ByteDecoder.decode(
                ByteArray(0),
                ByteArray(0)
            )
        )
        // Clears any -1 recorded earlier, so a shown ad finishes with 0.
        errorCode = 0
        AdReporter.reportMetric(
            requestId,
            placementId,
            info.networkFirmId,
            info.ecpm,
            AdConstants.SPLASH
        )
        // Tells the fallback timer in load() not to end the flow.
        adShown = true
        onShown.invoke()
    }

    override fun onAdClick(info: ATAdInfo) {
        log(
            ByteDecoder.decode(
                ByteArray(0),
                ByteArray(0)
            )
        )
        AdReporter.reportIntEvent(
            requestId,
            placementId,
            info.networkFirmId,
            AdConstants.SPLASH
        )
    }

    override fun onAdDismiss(info: ATAdInfo, extra: ATSplashAdExtraInfo?) {
        log(
            ByteDecoder.decode(
                ByteArray(0),
                ByteArray(0)
            )
        )
        AdReporter.reportIntMetric(
            requestId,
            placementId,
            info.networkFirmId,
            AdConstants.SPLASH
        )
        notifyFinishedOrDefer()
    }

    override fun onAdLoadTimeout() {
        log(
            ByteDecoder.decode(
                ByteArray(0),
                ByteArray(0)
            )
        )
        errorCode = -1
        notifyFinishedOrDefer()
    }

    /**
     * All finish requests go through here; while paused, the request waits for onResume instead of
     * reaching the caller.
     */
    private fun notifyFinishedOrDefer() {
        if (resumed) {
            notifyFinished()
        } else {
            pendingDismiss = true
        }
    }

    private fun notifyFinished() {
        log(
            ByteDecoder.decode(
                ByteArray(0),
                ByteArray(0)
            ) + finished
        )
        if (finished) return
        onFinished.invoke(errorCode)
        finished = true
    }

    private fun log(message: String) {
        Log.d(TAG, message)
    }
}
