/** Stand-in for the Sigmob ad SDK's WindSplashAD: not the real SDK; loads and shows locally. */
package com.sigmob.windad.Splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

/**
 * Fakes a splash ad: loadAd succeeds whenever a placement id is set and WindAds was started, with
 * no network request, and show adds an empty FrameLayout, unlike the real SDK, which fetches and
 * displays an ad creative.
 */
public class WindSplashAD {

    static final int ERROR_NO_PLACEMENT_ID = 2001;
    static final int ERROR_NOT_STARTED = 2002;
    static final long SPLASH_TIME_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final WindSplashADListener listener;
    private FrameLayout view;
    private boolean loaded;
    private boolean shown;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.placementId = request == null ? null : request.getPlacementId();
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Context context = WindAds.sharedAds().getContext();
                if (placementId == null || placementId.isEmpty()) {
                    if (listener != null) {
                        listener.onSplashAdLoadFail(new WindAdError(ERROR_NO_PLACEMENT_ID, "placement id is empty"), placementId);
                    }
                } else if (context == null) {
                    if (listener != null) {
                        listener.onSplashAdLoadFail(new WindAdError(ERROR_NOT_STARTED, "WindAds was not started with an app id"), placementId);
                    }
                } else {
                    view = new FrameLayout(context);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onSplashAdClick(placementId);
                            }
                        }
                    });
                    loaded = true;
                    if (listener != null) {
                        listener.onSplashAdLoadSuccess(placementId);
                    }
                }
            }
        });
    }

    /** Loaded and not yet shown. */
    public boolean isReady() {
        return loaded && !shown;
    }

    public void show(ViewGroup container) {
        if (!isReady()) {
            return;
        }
        shown = true;
        if (container != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
        if (listener != null) {
            listener.onSplashAdShow(placementId);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSplashAdClose(placementId);
                }
            }
        }, SPLASH_TIME_MS);
    }
}
