/*
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: a load reports a fill, a show puts a
 * plain placeholder (a solid shape with the word "Ad") into the given container or activity, and every
 * full-screen show ends with its close callback.
 */
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public abstract class ATInterstitialAutoEventListener {
    public abstract void onInterstitialAdClicked(ATAdInfo info);
    public abstract void onInterstitialAdShow(ATAdInfo info);
    public abstract void onInterstitialAdClose(ATAdInfo info);
    public abstract void onInterstitialAdVideoError(AdError error);
    public abstract void onInterstitialAdVideoStart(ATAdInfo info);
    public abstract void onInterstitialAdVideoEnd(ATAdInfo info);
}
