/*
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: a load reports a fill, a show puts a
 * plain placeholder (a solid shape with the word "Ad") into the given container or activity, and every
 * full-screen show ends with its close callback.
 */
package com.anythink.banner.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATBannerListener {
    void onBannerLoaded();
    void onBannerFailed(AdError error);
    void onBannerClicked(ATAdInfo info);
    void onBannerShow(ATAdInfo info);
    void onBannerClose(ATAdInfo info);
    void onBannerAutoRefreshed(ATAdInfo info);
    void onBannerAutoRefreshFail(AdError error);
}
