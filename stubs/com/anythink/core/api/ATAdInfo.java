/*
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: a load reports a fill, a show puts a
 * plain placeholder (a solid shape with the word "Ad") into the given container or activity, and every
 * full-screen show ends with its close callback.
 */
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getTopOnPlacementId() { return placementId; }
    public int getNetworkFirmId() { return 0; }
    public double getEcpm() { return 0.0; }
    public String getShowId() { return placementId + "-show"; }
    public String getEncEcpmInfo() { return ""; }
    public String getSecretId() { return ""; }

    @Override
    public String toString() {
        return "ATAdInfo(" + placementId + ")";
    }
}
