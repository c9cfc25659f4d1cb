/** Stand-in for the ks (Kuaishou) ad SDK's KsDrawAd: not the real SDK; a local video view that plays on a timer. */
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

public class KsDrawAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameLayout view;
    private AdInteractionListener listener;
    private boolean shown;
    private boolean playing;
    private boolean paused;
    private long remainingMs = 15000;
    private long playStartedAt;

    private final Runnable endRunnable = new Runnable() {
        @Override
        public void run() {
            playing = false;
            remainingMs = 0;
            if (listener != null) {
                listener.onVideoPlayEnd();
            }
        }
    };

    KsDrawAd() {
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        /**
         * This stub never calls onVideoPlayError, since its video is only a timer; the SDK's draw
         * ad calls it when playback fails.
         */
        void onVideoPlayError();
    }

    public View getDrawView(Context context) {
        if (view != null) {
            return view;
        }
        view = new FrameLayout(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown) {
                    return;
                }
                shown = true;
                if (listener != null) {
                    listener.onAdShow();
                    listener.onVideoPlayStart();
                }
                startTimer();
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
        return view;
    }

    public void setAdInteractionListener(AdInteractionListener l) {
        listener = l;
    }

    /** Stand-in only: pauses the playing video, keeping the remaining time. */
    public void pauseVideo() {
        if (!playing) {
            return;
        }
        handler.removeCallbacks(endRunnable);
        remainingMs -= SystemClock.uptimeMillis() - playStartedAt;
        if (remainingMs < 0) {
            remainingMs = 0;
        }
        playing = false;
        paused = true;
        if (listener != null) {
            listener.onVideoPlayPause();
        }
    }

    /** Stand-in only: resumes a paused video for its remaining time. */
    public void resumeVideo() {
        if (!paused) {
            return;
        }
        paused = false;
        if (listener != null) {
            listener.onVideoPlayResume();
        }
        startTimer();
    }

    private void startTimer() {
        playing = true;
        playStartedAt = SystemClock.uptimeMillis();
        handler.postDelayed(endRunnable, remainingMs);
    }
}
