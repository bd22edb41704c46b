/*
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: a load reports a fill, a show puts a
 * plain placeholder (a solid shape with the word "Ad") into the given container or activity, and every
 * full-screen show ends with its close callback.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdPlaceholder;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.post(() -> {
            listener.onBannerLoaded();
            addView(AdPlaceholder.create(getContext()), new LayoutParams(-1, -1));
            listener.onBannerShow(new ATAdInfo(placementId));
        });
    }
}
