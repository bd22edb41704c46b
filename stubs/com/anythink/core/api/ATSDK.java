/*
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: a load reports a fill, a show puts a
 * plain placeholder (a solid shape with the word "Ad") into the given container or activity, and every
 * full-screen show ends with its close callback.
 */
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    public interface DeviceInfoCallback {
        void deviceInfo(String info);
    }

    private ATSDK() {
    }

    public static void setNetworkLogDebug(boolean debug) { }
    public static void integrationChecking(Context context) { }
    public static void setPersonalizedAdStatus(int status) { }
    public static void setChannel(String channel) { }
    public static void setSubChannel(String subChannel) { }
    public static void init(Context context, String appId, String appKey) { }
    public static void start() { }
    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) { }
}
