/** Stand-in for the Baidu (ssp) ad SDK's SplashAd: not the real SDK; loads and shows locally. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SplashAd {

    static final long SHOW_TIME_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String adPlaceId;
    private final SplashInteractionListener listener;
    private boolean loaded;
    private boolean shown;

    public SplashAd(Context context, String adPlaceId, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Load success here depends only on init having run and a non-empty place id; the
                // real Baidu SDK fetches an ad over the network, which can also fail for other
                // reasons.
                int code = BDAdConfig.checkRequest(adPlaceId);
                if (code != 0) {
                    listener.onAdFailed(code + ": " + BDAdConfig.messageFor(code));
                    return;
                }
                loaded = true;
                listener.onADLoaded();
            }
        });
    }

    public boolean isReady() {
        return loaded && !shown;
    }

    public void show(ViewGroup container) {
        if (!isReady()) {
            return;
        }
        shown = true;
        FrameLayout view = new FrameLayout(context);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        container.addView(view);
        listener.onAdPresent();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
            }
        }, SHOW_TIME_MS);
    }
}
