/*
 * Declares what a loaded draw video ad offers callers of any network: its AdInfo, price, cache
 * time, id and validity, the view to place, render, resume, release and destroy. It also declares
 * three listener types, for interaction, video playback and custom item clicks, which the caller
 * sets on the ad.
 */
package com.lannevel.union.sdk;

import android.view.View;

import com.lannevel.union.sdk.ad.AdInfo;

/**
 * A loaded draw (full-screen vertical video) ad of any network.
 */
public interface UnionDrawVideoAd {

    void destroy();

    AdInfo getAdInfo();

    String getCacheTime();

    String getCpm();

    View getDrawView();

    String getId();

    int getProType();

    String getSource();

    String getTitle();

    double getVideoDuration();

    String getWfSort();

    boolean isValid();

    void release();

    void render();

    void resume();

    void setAdInfo(AdInfo adInfo);

    void setCustomItemClickListener(CustomItemClickListener itemClickListener);

    void setInteractionListener(InteractionListener listener);

    void setVideoListener(VideoListener listener);

    String source();

    /**
     * Reports a click, a show and the render outcome; a successful render passes the drawn width
     * and height.
     */
    interface InteractionListener {

        void onAdClick(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    interface VideoListener {

        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onVideoAdComplete();

        void onProgressUpdate(long current, long duration);
    }

    interface CustomItemClickListener {

        void onCancel();

        void onDownload();

        void onTitleClick(int type);
    }
}
