/*
 * Loads ks splash and interstitial ads for a waterfall entry. Each load builds a fresh AdInfo,
 * gets the load manager through loadManager, which starts the ks SDK once, and builds the request
 * with scene. A failure moves on through LoadSupport.loadNext and reaches the listener's onError
 * only when no entry is left.
 */
package com.lannevel.union.sdk.loader;

import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.SdkConfig;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.ad.AdInfo;
import com.lannevel.union.sdk.ad.InteractionAdImpl;
import com.lannevel.union.sdk.ad.SplashAdWrapper;
import com.lannevel.union.sdk.adapter.AdLoadCallback;
import com.lannevel.union.sdk.report.AdEventTracker;

import java.util.List;

/**
 * Loads ks ads: splash and interstitial.
 */
public final class KsAdRenderer {

    /**
     * Set once the SDK has been started with the first non-empty app id; later app ids are not
     * applied.
     */
    private static boolean initialised;

    private KsAdRenderer() {
    }

    /** Starts the ks SDK the first time a slot has an app id; returns its loader. */
    public static KsLoadManager loadManager(UnionAdSlot slot) {
        // Needs AdUnionTool.init first for the context. A slot without an app id leaves the SDK
        // unstarted and the flag false.
        if (!initialised && !TextUtils.isEmpty(slot.getAppId())) {
            KsAdSDK.init(AdUnionTool.getAdTool().getContext(), new SdkConfig.Builder().appId(slot.getAppId()).build());
            initialised = true;
        }
        return KsAdSDK.getLoadManager();
    }

    /** The ks request: ks position ids are numbers, so a unit id that is not one asks for position 0. */
    public static KsScene scene(UnionAdSlot slot) {
        String unitId = slot.getUnitId();
        // Examples: "12345" gives 12345, while "", null or "ab12" give 0. A digit string longer
        // than a long can hold, such as twenty nines, makes parseLong throw NumberFormatException.
        long posId = TextUtils.isEmpty(unitId) || !TextUtils.isDigitsOnly(unitId) ? 0 : Long.parseLong(unitId);
        return new KsScene.Builder(posId).adNum(slot.getAdCount()).build();
    }

    public static void loadSplashAd(UnionAdSlot slot, final UnionSplashAd.UnionSplashAdListener listener, final AdLoadCallback callback, final String adPlace, boolean allowCache) {
        final AdInfo adInfo = LoadSupport.newAdInfo(slot, "ks");
        loadManager(slot).loadSplashScreenAd(scene(slot), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (!LoadSupport.loadNext(callback, adPlace)) {
                    listener.onError(code, msg);
                }
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                // Unlike the tt splash, the listener gets the ad as soon as it loads.
                listener.onLoad(new SplashAdWrapper(ad, adInfo));
            }
        });
    }

    public static void loadInteractionAd(UnionAdSlot slot, final UnionInteractionAd.UnionInteractionAdListener listener, final AdLoadCallback callback, final String adPlace, boolean allowCache) {
        final AdInfo adInfo = LoadSupport.newAdInfo(slot, "ks");
        loadManager(slot).loadInterstitialAd(scene(slot), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (!LoadSupport.loadNext(callback, adPlace)) {
                    listener.onError(code, msg);
                }
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> ads) {
                // Only the first ad is used; an empty list would throw here.
                KsInterstitialAd ad = ads.get(0);
                // Show and click reports are wired before the ad reaches the listener; a close is
                // not reported.
                ad.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        AdEventTracker.onAdClick(adInfo);
                    }

                    @Override
                    public void onAdShow() {
                        AdEventTracker.onAdShow(adInfo);
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
                listener.onLoad(new InteractionAdImpl(ad, adInfo));
            }
        });
    }
}
