/** Stand-in for the gdt (Tencent) ad SDK's GDTAdSdk: not the real SDK; only records the app id. */
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {

    private static String appId;

    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }

    /** Stand-in only: true when init was called with a non-empty app id (the ad classes check it). */
    public static boolean isInitialized() {
        return appId != null && !appId.isEmpty();
    }
}
