package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Stand-in for the tt (ByteDance) ad SDK's TTDrawFeedAd: not the real SDK; a draw video ad built
 * locally by TTAdNative.loadDrawFeedAd. Texts are empty (the title unless setTitle fills it) and
 * it has no icon or cover.
 * - Show: the container given to registerViewForInteraction is attached to a window (or already is
 *   when registering) -> onAdShow, once.
 * - Clicks: this stand-in does not tell click areas apart. A click on any view in clickViews or
 *   creativeViews is reported as onAdCreativeClick(view, ad); onAdClicked is never called.
 *   A click on a download ad (interaction type 4) also plays the download on the download listener.
 * - Video: the video view (getAdView) attached to a window -> onVideoLoad, onVideoAdStartPlay; after
 *   the video duration (default 15 s) -> onProgressUpdate(duration, duration), onVideoAdComplete
 *   (milliseconds). pauseVideo/resumeVideo play a user pausing and resuming.
 * Interaction type defaults to 3 (not a download).
 */
public class TTDrawFeedAd extends TTFeedAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout adView;

    private String title = "";
    private String description = "";
    private String buttonText = "";
    private String iconUrl;
    private String coverUrl;
    private int interactionType = 3;
    private double videoDurationSeconds = 15.0;
    private boolean canInterruptVideoPlay;
    private Bitmap adLogo;

    private AdInteractionListener interactionListener;
    private VideoAdListener videoAdListener;
    private TTAppDownloadListener downloadListener;
    private ViewGroup registeredContainer;
    private boolean shown;
    private boolean destroyed;

    private boolean videoStarted;
    private boolean videoPaused;
    private boolean videoCompleted;
    private long videoMillis;
    private long remainingMillis;
    private long playingSince;

    private final View.OnAttachStateChangeListener containerAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            reportShow();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (destroyed) {
                return;
            }
            if (interactionListener != null) {
                interactionListener.onAdCreativeClick(v, TTDrawFeedAd.this);
            }
            StandInDownload.afterClick(handler, interactionType, downloadListener);
        }
    };

    private final Runnable completeVideo = new Runnable() {
        @Override
        public void run() {
            videoCompleted = true;
            remainingMillis = 0;
            if (videoAdListener != null) {
                videoAdListener.onProgressUpdate(videoMillis, videoMillis);
                videoAdListener.onVideoAdComplete(TTDrawFeedAd.this);
            }
        }
    };

    TTDrawFeedAd(Context context) {
        adView = new FrameLayout(context);
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                startVideo();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getButtonText() {
        return buttonText;
    }

    @Override
    public TTImage getIcon() {
        return iconUrl == null ? null : new TTImage(iconUrl);
    }

    @Override
    public Bitmap getAdLogo() {
        if (adLogo == null) {
            adLogo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        }
        return adLogo;
    }

    @Override
    public int getInteractionType() {
        return interactionType;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews,
            List<View> creativeViews, AdInteractionListener listener) {
        interactionListener = listener;
        if (registeredContainer != container) {
            if (registeredContainer != null) {
                registeredContainer.removeOnAttachStateChangeListener(containerAttachListener);
            }
            if (container != null) {
                container.addOnAttachStateChangeListener(containerAttachListener);
            }
            registeredContainer = container;
        }
        listenForClicks(clickViews);
        listenForClicks(creativeViews);
        if (container != null && container.isAttachedToWindow()) {
            reportShow();
        }
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    /** Stops the video timer; no callbacks are made afterwards. */
    @Override
    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public double getVideoDuration() {
        return videoDurationSeconds;
    }

    @Override
    public TTImage getVideoCoverImage() {
        return coverUrl == null ? null : new TTImage(coverUrl);
    }

    @Override
    public void setVideoAdListener(VideoAdListener listener) {
        videoAdListener = listener;
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        canInterruptVideoPlay = canInterrupt;
    }

    // ---- Stand-in only: tests use these to play the server and the user. ----

    public void setTitle(String title) {
        this.title = title;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    /** The user tapped pause: the timer stops, the remaining time is kept. */
    public void pauseVideo() {
        if (destroyed || !videoStarted || videoPaused || videoCompleted) {
            return;
        }
        handler.removeCallbacks(completeVideo);
        long played = SystemClock.uptimeMillis() - playingSince;
        remainingMillis = Math.max(0L, remainingMillis - played);
        videoPaused = true;
        if (videoAdListener != null) {
            videoAdListener.onVideoAdPaused(this);
        }
    }

    /** The user resumed: the video completes after the remaining time. */
    public void resumeVideo() {
        if (destroyed || !videoPaused) {
            return;
        }
        videoPaused = false;
        playingSince = SystemClock.uptimeMillis();
        if (videoAdListener != null) {
            videoAdListener.onVideoAdContinuePlay(this);
        }
        handler.postDelayed(completeVideo, remainingMillis);
    }

    // ---- internals ----

    private void listenForClicks(List<View> views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(clickListener);
            }
        }
    }

    private void reportShow() {
        if (shown || destroyed) {
            return;
        }
        shown = true;
        if (interactionListener != null) {
            interactionListener.onAdShow(this);
        }
    }

    private void startVideo() {
        if (videoStarted || destroyed) {
            return;
        }
        videoStarted = true;
        videoMillis = Math.round(videoDurationSeconds * 1000);
        remainingMillis = videoMillis;
        playingSince = SystemClock.uptimeMillis();
        if (videoAdListener != null) {
            videoAdListener.onVideoLoad(this);
            videoAdListener.onVideoAdStartPlay(this);
        }
        handler.postDelayed(completeVideo, remainingMillis);
    }
}
