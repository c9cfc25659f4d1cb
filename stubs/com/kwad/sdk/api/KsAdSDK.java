/** Stand-in for the ks (Kuaishou) ad SDK's KsAdSDK: not the real SDK; records the app id for local loads. */
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {

    private static String appId;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    public static void init(Context context, SdkConfig config) {
        appId = config == null ? null : config.getAppId();
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    static boolean isInitialized() {
        return appId != null && !appId.isEmpty();
    }
}
