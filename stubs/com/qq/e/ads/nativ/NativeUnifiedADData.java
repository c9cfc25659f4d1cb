/** Stand-in for the gdt (Tencent) ad SDK's NativeUnifiedADData: not the real SDK; one native ad, shown and played locally. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeUnifiedADData {

    private static final int VIDEO_NOT_STARTED = 0;
    private static final int VIDEO_PLAYING = 1;
    private static final int VIDEO_PAUSED = 2;
    private static final int VIDEO_DONE = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private String title = "";
    private String desc = "";
    private String iconUrl = "";
    private boolean appAd;
    private int appStatus;
    private int progress;
    /**
     * adPatternType and videoDuration are fixed defaults in this stub, while in the real SDK both
     * describe the ad the server sent.
     */
    private int adPatternType = 2;
    private int videoDuration = 15000;
    private NativeUnifiedADAppMiitInfo appMiitInfo;
    private Map<String, Object> extraInfo = new HashMap<String, Object>();

    private NativeADEventListener eventListener;
    private NativeADMediaListener mediaListener;
    private MediaView mediaView;
    private boolean exposed;

    private int videoState = VIDEO_NOT_STARTED;
    private long remainingMs;
    private long playStartedAt;

    private final Runnable completeVideo = new Runnable() {
        @Override
        public void run() {
            videoState = VIDEO_DONE;
            remainingMs = 0;
            if (mediaListener != null) {
                mediaListener.onVideoCompleted();
            }
        }
    };

    NativeUnifiedADData() {
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isAppAd() {
        return appAd;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public int getProgress() {
        return progress;
    }

    public int getAdPatternType() {
        return adPatternType;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return appMiitInfo;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    /**
     * The context and logoParams arguments are ignored in this stub, unlike the real SDK, which
     * places its ad logo in the container at logoParams.
     */
    public void bindAdToView(Context context, ViewGroup container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews, List<View> creativeViews) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onADClicked();
                }
            }
        };
        setClickListener(clickViews, clickListener);
        setClickListener(creativeViews, clickListener);
        if (container == null) {
            return;
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                expose();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        if (container.isAttachedToWindow()) {
            expose();
        }
    }

    /**
     * The VideoOption is ignored in this stub and no media plays, since completion is only a timer
     * of videoDuration ms, whereas the real SDK plays the ad's video as the option sets.
     */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        this.mediaListener = listener;
        this.mediaView = mediaView;
        if (mediaView == null) {
            return;
        }
        View videoView = new View(mediaView.getContext());
        mediaView.addView(videoView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mediaView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                startVideo();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        if (exposed || mediaView.isAttachedToWindow()) {
            startVideo();
        }
    }

    public void pauseVideo() {
        if (videoState != VIDEO_PLAYING) {
            return;
        }
        handler.removeCallbacks(completeVideo);
        remainingMs = Math.max(0, remainingMs - (SystemClock.uptimeMillis() - playStartedAt));
        videoState = VIDEO_PAUSED;
        if (mediaListener != null) {
            mediaListener.onVideoPause();
        }
    }

    public void resumeVideo() {
        if (videoState != VIDEO_PAUSED) {
            return;
        }
        videoState = VIDEO_PLAYING;
        if (mediaListener != null) {
            mediaListener.onVideoResume();
        }
        playStartedAt = SystemClock.uptimeMillis();
        handler.postDelayed(completeVideo, remainingMs);
    }

    public void resume() {
        resumeVideo();
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    public void destroy() {
        handler.removeCallbacks(completeVideo);
        if (videoState == VIDEO_PLAYING || videoState == VIDEO_PAUSED) {
            videoState = VIDEO_DONE;
        }
    }

    /** Stand-in only: the test plays the server. */
    public void setTitle(String title) {
        this.title = title;
    }

    /** Stand-in only: the test plays the server. */
    public void setAppAd(boolean appAd) {
        this.appAd = appAd;
    }

    /** Stand-in only: the test plays the server. */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    /** Stand-in only: the test plays the server; tells the listener the status changed. */
    public void setAppStatus(int status) {
        this.appStatus = status;
        if (eventListener != null) {
            eventListener.onADStatusChanged();
        }
    }

    /** Stand-in only: the test plays the server; null means an empty map. */
    public void setExtraInfo(Map<String, Object> extraInfo) {
        this.extraInfo = extraInfo != null ? extraInfo : new HashMap<String, Object>();
    }

    private void setClickListener(List<View> views, View.OnClickListener clickListener) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(clickListener);
            }
        }
    }

    private void expose() {
        if (exposed) {
            return;
        }
        exposed = true;
        if (eventListener != null) {
            eventListener.onADExposed();
        }
        if (mediaView != null) {
            startVideo();
        }
    }

    private void startVideo() {
        if (videoState != VIDEO_NOT_STARTED) {
            return;
        }
        videoState = VIDEO_PLAYING;
        remainingMs = videoDuration;
        playStartedAt = SystemClock.uptimeMillis();
        if (mediaListener != null) {
            mediaListener.onVideoInit();
            mediaListener.onVideoLoaded(videoDuration);
            mediaListener.onVideoReady();
            mediaListener.onVideoStart();
        }
        handler.postDelayed(completeVideo, remainingMs);
    }
}
