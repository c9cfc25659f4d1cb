/** Stand-in for the noah ad SDK's SplashAd: not the real SDK; loads and shows locally. */
package com.noah.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SplashAd {

    static final int ERROR_NO_SLOT_KEY = 1001;
    static final int ERROR_NOT_INITED = 1002;
    static final long SPLASH_TIME_MS = 5000;

    public interface AdListener {
        void onAdLoaded(SplashAd ad);

        void onAdError(AdError error);

        void onAdShown(SplashAd ad);

        void onAdClicked(SplashAd ad);

        void onAdClosed(SplashAd ad);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdListener listener;
    private final FrameLayout view;
    private boolean shown;

    private SplashAd(Context context, AdListener listener) {
        this.listener = listener;
        this.view = new FrameLayout(context);
        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SplashAd.this.listener != null) {
                    SplashAd.this.listener.onAdClicked(SplashAd.this);
                }
            }
        });
    }

    public static void getAd(final Context context, final String slotKey, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (slotKey == null || slotKey.isEmpty()) {
                    listener.onAdError(new AdError(ERROR_NO_SLOT_KEY, "slot key is empty"));
                } else if (!NoahSdk.isInited()) {
                    listener.onAdError(new AdError(ERROR_NOT_INITED, "NoahSdk.init was not called with an app key"));
                } else {
                    listener.onAdLoaded(new SplashAd(context, listener));
                }
            }
        });
    }

    /** Loaded and not yet shown. */
    public boolean isValid() {
        return !shown;
    }

    public void showSplashAd(ViewGroup container) {
        if (shown) {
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
            listener.onAdShown(this);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClosed(SplashAd.this);
                }
            }
        }, SPLASH_TIME_MS);
    }
}
