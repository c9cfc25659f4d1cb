package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the tt (ByteDance) ad SDK's CSJSplashAd: not the real SDK; a plain local splash view.
 * When the view is attached to a window the show is reported (once), and 5000 ms later the splash
 * closes with close type 1. A click on the view is reported as a splash click. Interaction type
 * defaults to 3 (not a download); setInteractionType is for tests only.
 */
public class CSJSplashAd {
    private static final long SPLASH_MILLIS = 5000L;
    private static final int CLOSE_TYPE_TIME_OVER = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout splashView;
    private SplashAdListener splashAdListener;
    private TTAppDownloadListener downloadListener;
    private int interactionType = 3;
    private boolean shown;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(Context context) {
        splashView = new FrameLayout(context);
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onShown();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        splashView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (splashAdListener != null) {
                    splashAdListener.onSplashAdClick(CSJSplashAd.this);
                }
                StandInDownload.afterClick(handler, interactionType, downloadListener);
            }
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.splashAdListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    /** Stand-in only: the interaction type the "server" gave this ad (4 = download). */
    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    private void onShown() {
        if (shown) {
            return;
        }
        shown = true;
        if (splashAdListener != null) {
            splashAdListener.onSplashAdShow(this);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (splashAdListener != null) {
                    splashAdListener.onSplashAdClose(CSJSplashAd.this, CLOSE_TYPE_TIME_OVER);
                }
            }
        }, SPLASH_MILLIS);
    }
}
