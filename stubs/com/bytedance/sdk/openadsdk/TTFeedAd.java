package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * Stand-in for the tt (ByteDance) ad SDK's TTFeedAd: not the real SDK; the video members of a feed ad.
 * The behaviour lives in TTDrawFeedAd, the only concrete ad of this stand-in.
 */
public abstract class TTFeedAd extends TTNativeAd {
    TTFeedAd() {
    }

    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onVideoAdComplete(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);
    }

    /** The video view. */
    public abstract View getAdView();

    /** The video duration in seconds. */
    public abstract double getVideoDuration();

    public abstract TTImage getVideoCoverImage();

    public abstract void setVideoAdListener(VideoAdListener listener);
}
