package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the tt (ByteDance) ad SDK's TTAdSdk: not the real SDK; init only records the context
 * and the app id. Loads fail while no non-empty app id has been given.
 */
public class TTAdSdk {
    private static Context context;
    private static String appId;
    private static TTAdManager adManager;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.context = context;
        TTAdSdk.appId = config == null ? null : config.getAppId();
    }

    public static TTAdManager getAdManager() {
        if (adManager == null) {
            adManager = new TTAdManager();
        }
        return adManager;
    }

    static boolean hasAppId() {
        return appId != null && !appId.isEmpty();
    }
}
