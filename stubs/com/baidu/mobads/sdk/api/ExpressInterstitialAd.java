/** Stand-in for the Baidu (ssp) ad SDK's ExpressInterstitialAd: not the real SDK; loads locally, shows a view in the activity. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ExpressInterstitialAd {

    private final Context context;
    private final String adPlaceId;
    private ExpressInterstitialListener listener;
    private boolean loaded;
    private boolean shown;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener l) {
        listener = l;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int code = BDAdConfig.checkRequest(adPlaceId);
                if (code != 0) {
                    if (listener != null) {
                        listener.onAdFailed(code, BDAdConfig.messageFor(code));
                    }
                    return;
                }
                loaded = true;
                if (listener != null) {
                    listener.onADLoaded();
                }
            }
        });
    }

    public void show(Activity activity) {
        // A show before the load has succeeded, or any second show, is silently ignored.
        if (!loaded || shown) {
            return;
        }
        shown = true;
        FrameLayout view = new FrameLayout(activity);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });
        // The view covers the activity and is never removed, and onAdClose is never called, unlike
        // the real interstitial, which the user can close.
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onADExposed();
        }
    }
}
