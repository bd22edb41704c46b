/*
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: a load reports a fill, a show puts a
 * plain placeholder (a solid shape with the word "Ad") into the given container or activity, and every
 * full-screen show ends with its close callback (a show of an auto ad that is not ready fails).
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.AdPlaceholder;

import java.util.HashSet;
import java.util.Set;

public final class ATInterstitialAutoAd {
    private static final Set<String> READY = new HashSet<>();
    private static ATInterstitialAutoLoadListener loadListener;

    private ATInterstitialAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        loadListener = listener;
    }

    public static void addPlacementId(String... placementIds) {
        for (String id : placementIds) {
            READY.add(id);
            if (loadListener != null) AdPlaceholder.post(() -> loadListener.onInterstitialAutoLoaded(id));
        }
    }

    public static void removePlacementId(String... placementIds) {
        for (String id : placementIds) READY.remove(id);
    }

    public static boolean isAdReady(String placementId) {
        return READY.contains(placementId);
    }

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        if (!isAdReady(placementId)) {
            listener.onInterstitialAdVideoError(new AdError());
            return;
        }
        ATAdInfo info = new ATAdInfo(placementId);
        AdPlaceholder.showFullScreen(activity, () -> listener.onInterstitialAdShow(info),
                () -> listener.onInterstitialAdClose(info));
    }
}
