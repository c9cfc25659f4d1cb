/** Stand-in for the noah ad SDK's NoahSdk: not the real SDK; only remembers the app key given to init. */
package com.noah.api;

import android.content.Context;

public class NoahSdk {

    private static String appKey;

    private NoahSdk() {
    }

    public static void init(Context context, String appKey) {
        NoahSdk.appKey = appKey;
    }

    /** True when init was called with a non-empty app key. */
    static boolean isInited() {
        return appKey != null && !appKey.isEmpty();
    }
}
