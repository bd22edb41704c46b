package com.quatatec.ad

import TelreTix.AdSdkManager
import ad.nativeview.NativeAdLoader
import android.view.ViewGroup

class NativeAdContainer2 (
    private val adUnitId: String,
    private val container: ViewGroup,
    private val layoutRes: Int = R.layout.layout_native_self) {
    private val viewController = NativeAdLoader(adUnitId, container, layoutRes)

    fun resize(width: Int, height: Int) {
        if (AdSdkManager.isAdReady) {
            viewController.loadAd(width, height)
        }
    }

    fun load() {
        if (AdSdkManager.isAdReady) {
            viewController.loadAfterLayout()
        }
    }

    fun dispatchState(adStyle: Int) {
        if (AdSdkManager.isAdReady) {
            viewController.loadWithWidth(adStyle)
        }
    }
}
