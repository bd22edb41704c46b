/*
 * Forwards each of its three load requests, with or without explicit sizes, to one NativeAdLoader
 * built for the given ad unit, container and layout, but only while AdSdkManager.isAdReady is
 * true; otherwise the call silently does nothing.
 */
package com.quatatec.ad

import TelreTix.AdSdkManager
import ad.nativeview.NativeAdLoader
import android.view.ViewGroup

class NativeAdContainer2 (
    private val adUnitId: String,
    private val container: ViewGroup,
    private val layoutRes: Int = R.layout.layout_native_self) {
    private val adLoader = NativeAdLoader(adUnitId, container, layoutRes)

    fun loadAd(width: Int, height: Int) {
        if (AdSdkManager.isAdReady) {
            adLoader.loadAd(width, height)
        }
    }

    fun load() {
        if (AdSdkManager.isAdReady) {
            adLoader.loadAfterLayout()
        }
    }

    fun loadWithWidth(width: Int) {
        if (AdSdkManager.isAdReady) {
            adLoader.loadWithWidth(width)
        }
    }
}
