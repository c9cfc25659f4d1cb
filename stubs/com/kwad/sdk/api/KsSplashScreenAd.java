/** Stand-in for the ks (Kuaishou) ad SDK's KsSplashScreenAd: not the real SDK; a local splash view with a skip button. */
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class KsSplashScreenAd {

    static final long SHOW_TIME_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameLayout view;
    private SplashScreenAdInteractionListener listener;
    private boolean shown;
    private boolean ended;

    private final Runnable endRunnable = new Runnable() {
        @Override
        public void run() {
            ended = true;
            if (listener != null) {
                listener.onAdShowEnd();
            }
        }
    };

    KsSplashScreenAd() {
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowStart();

        void onAdShowEnd();

        void onSkippedAd();

        /**
         * This stub never calls the download-tips callbacks or onAdShowError; the SDK's splash ad
         * makes them for download ads and show failures.
         */
        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    public boolean isAdEnable() {
        return !ended;
    }

    public View getView(Context context, SplashScreenAdInteractionListener l) {
        listener = l;
        if (view != null) {
            return view;
        }
        view = new FrameLayout(context);
        TextView skipButton = new TextView(context);
        skipButton.setText("跳过");
        view.addView(skipButton);

        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown || ended) {
                    return;
                }
                shown = true;
                if (listener != null) {
                    listener.onAdShowStart();
                }
                handler.postDelayed(endRunnable, SHOW_TIME_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        });
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ended) {
                    return;
                }
                handler.removeCallbacks(endRunnable);
                ended = true;
                if (listener != null) {
                    listener.onSkippedAd();
                }
            }
        });
        return view;
    }
}
