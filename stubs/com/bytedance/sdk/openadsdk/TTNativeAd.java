package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stand-in for the tt (ByteDance) ad SDK's TTNativeAd: not the real SDK; only the members the project
 * uses. The behaviour lives in TTDrawFeedAd, the only concrete ad of this stand-in. Note: the stand-in
 * does not tell click areas apart, so a click on any registered view is reported as onAdCreativeClick
 * and onAdClicked is never called.
 */
public abstract class TTNativeAd {
    TTNativeAd() {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getButtonText();

    public abstract TTImage getIcon();

    public abstract Bitmap getAdLogo();

    public abstract int getInteractionType();

    public abstract void registerViewForInteraction(ViewGroup container, List<View> clickViews,
            List<View> creativeViews, AdInteractionListener listener);

    public abstract void setDownloadListener(TTAppDownloadListener listener);

    public abstract void destroy();
}
