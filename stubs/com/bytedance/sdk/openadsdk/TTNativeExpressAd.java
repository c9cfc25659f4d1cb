package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the tt (ByteDance) ad SDK's TTNativeExpressAd: not the real SDK; a plain local view.
 * - render() reports onRenderSuccess on the main looper with the view's current size (0 x 0 until it
 *   is laid out); it never fails.
 * - Show: the view attached to a window, or showInteractionExpressAd(activity) -> onAdShow(view, type)
 *   once (type = interaction type). A video ad (from loadExpressDrawFeedAd) then starts its video:
 *   onVideoLoad, onVideoAdStartPlay, and 15000 ms later onVideoAdComplete.
 * - A click on the view -> onAdClicked(view, type), plus the download on a download ad (type 4).
 * Interaction type defaults to 3 (not a download); setInteractionType is for tests only.
 */
public class TTNativeExpressAd {
    private static final long VIDEO_MILLIS = 15000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout expressView;
    private final boolean video;
    private ExpressAdInteractionListener interactionListener;
    private ExpressVideoAdListener videoAdListener;
    private TTAppDownloadListener downloadListener;
    private boolean canInterruptVideoPlay;
    private int interactionType = 3;
    private boolean shown;
    private boolean destroyed;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }

    TTNativeExpressAd(Context context, boolean video) {
        this.video = video;
        expressView = new FrameLayout(context);
        expressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onShown();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        expressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (destroyed) {
                    return;
                }
                if (interactionListener != null) {
                    interactionListener.onAdClicked(v, interactionType);
                }
                StandInDownload.afterClick(handler, interactionType, downloadListener);
            }
        });
    }

    public View getExpressAdView() {
        return expressView;
    }

    public void render() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (interactionListener != null) {
                    interactionListener.onRenderSuccess(expressView, expressView.getWidth(), expressView.getHeight());
                }
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
        videoAdListener = listener;
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        canInterruptVideoPlay = canInterrupt;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    /** Stops pending callbacks (render, video, download); no callbacks are made afterwards. */
    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    /** Interstitial: adds the view to the activity and reports the show at once. */
    public void showInteractionExpressAd(Activity activity) {
        onShown();
        activity.addContentView(expressView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Stand-in only: the interaction type the "server" gave this ad (4 = download). */
    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    private void onShown() {
        if (shown || destroyed) {
            return;
        }
        shown = true;
        if (interactionListener != null) {
            interactionListener.onAdShow(expressView, interactionType);
        }
        if (video) {
            if (videoAdListener != null) {
                videoAdListener.onVideoLoad();
                videoAdListener.onVideoAdStartPlay();
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (videoAdListener != null) {
                        videoAdListener.onVideoAdComplete();
                    }
                }
            }, VIDEO_MILLIS);
        }
    }
}
