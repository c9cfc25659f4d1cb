/*
 * Declares a loaded splash ad of any network. It holds that network's own splash object through
 * getters, and for some networks setters, along with its AdInfo, price and validity.
 * render(container) puts the ad into the given container and returns a boolean.
 */
package com.lannevel.union.sdk;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.SplashAd;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.lannevel.union.sdk.ad.AdInfo;
import com.qq.e.ads.splash.SplashAD;

/**
 * A loaded splash ad of any network; render(container) shows it.
 */
public interface UnionSplashAd {

    AdInfo getAdInfo();

    SplashAd getBdSplashAd();

    String getCacheTime();

    String getCpm();

    String getId();

    InteractionListener getInteractionListener();

    KsSplashScreenAd getKsSplashAd();

    com.noah.api.SplashAd getNoahSplashAd();

    String getPkgName();

    SplashAD getSplashAD();

    CSJSplashAd getTTSplashAd();

    View getVivoSplashView();

    String getWfSort();

    boolean isValid();

    boolean render(ViewGroup container);

    void setAdInfo(AdInfo adInfo);

    void setBdSplashAd(SplashAd splashAd);

    void setInteractionListener(InteractionListener interactionListener);

    void setNoahSplashAd(com.noah.api.SplashAd splashAd);

    void setSplashAd(SplashAD splashAd);

    void setVivoSplashAdView(View view);

    String source();

    /**
     * LoadSupport calls onAdShow and onAdClick with a null view and calls onAdTimeOver when a
     * splash ends, so an implementation may get no view.
     */
    interface InteractionListener {

        void onAdClick(View view);

        void onAdShow(View view);

        void onAdSkip();

        void onAdTimeOver();
    }

    interface UnionSplashAdListener {

        void onLoad(UnionSplashAd ad);

        void onError(int code, String message);
    }
}
