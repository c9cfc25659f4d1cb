package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the tt (ByteDance) ad SDK's TTAdManager: not the real SDK; hands out local loaders. */
public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
