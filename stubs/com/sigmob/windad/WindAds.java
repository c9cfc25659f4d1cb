/** Stand-in for the Sigmob ad SDK's WindAds: not the real SDK; only remembers the context and app id it was started with. */
package com.sigmob.windad;

import android.content.Context;

public class WindAds {

    private static final WindAds SHARED = new WindAds();

    private Context context;

    private WindAds() {
    }

    public static WindAds sharedAds() {
        return SHARED;
    }

    /** Succeeds when given a context and options with a non-empty app id. */
    public boolean startWithOptions(Context context, WindAdOptions options) {
        if (context == null || options == null || options.appId == null || options.appId.isEmpty()) {
            return false;
        }
        this.context = context;
        return true;
    }

    /**
     * Stand-in only: the context given to a successful startWithOptions, or null when the SDK
     * was not started. Public because WindSplashAD lives in another package.
     */
    public Context getContext() {
        return context;
    }
}
