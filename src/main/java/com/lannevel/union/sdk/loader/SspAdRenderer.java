/*
 * Loads Baidu splash, interstitial and express feed ads. A private init starts the SDK once and
 * returns the context. Each request's listener forwards success to the caller. On failure it tries
 * LoadSupport.loadNext and reports the error only when that returns false. Show and click events
 * go to LoadSupport for the splash ad and to AdEventTracker for the others. The splash ad is kept
 * on a SplashAdWrapper tagged "ssp" and is loaded without being shown.
 */
package com.lannevel.union.sdk.loader;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.ad.AdInfo;
import com.lannevel.union.sdk.ad.FeedAdImpl;
import com.lannevel.union.sdk.ad.InteractionAdImpl;
import com.lannevel.union.sdk.ad.SplashAdWrapper;
import com.lannevel.union.sdk.adapter.AdLoadCallback;
import com.lannevel.union.sdk.report.AdEventTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads Baidu ("ssp") ads: splash, interstitial and express feed.
 */
public final class SspAdRenderer {

    /** Baidu's splash failure carries a reason only; this is the code reported with it. */
    static final int SPLASH_LOAD_FAILED = -1;

    /**
     * Static; set only once BDAdConfig has been built and initialised with a non-empty app id, so
     * a slot with an empty id leaves the SDK unstarted.
     */
    private static boolean initialised;

    private SspAdRenderer() {
    }

    private static Context init(UnionAdSlot slot) {
        Context context = AdUnionTool.getAdTool().getContext();
        if (!initialised && !TextUtils.isEmpty(slot.getAppId())) {
            // The builder carries only the app id; build binds it to the context, and init then
            // starts the SDK.
            new BDAdConfig.Builder().setAppsid(slot.getAppId()).build(context).init();
            initialised = true;
        }
        return context;
    }

    public static void loadSplashAd(UnionAdSlot slot, final UnionSplashAd.UnionSplashAdListener listener, final AdLoadCallback callback, final String adPlace, long timeout, boolean allowCache) {
        Context context = init(slot);
        final SplashAdWrapper wrapper = new SplashAdWrapper("ssp");
        wrapper.setAdInfo(LoadSupport.newAdInfo(slot, "ssp"));
        SplashAd splashAd = new SplashAd(context, slot.getUnitId(), new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
                listener.onLoad(wrapper);
            }

            @Override
            public void onAdFailed(String reason) {
                if (!LoadSupport.loadNext(callback, adPlace)) {
                    listener.onError(SPLASH_LOAD_FAILED, reason);
                }
            }

            @Override
            public void onAdPresent() {
                LoadSupport.splashShown(wrapper);
            }

            @Override
            public void onAdClick() {
                LoadSupport.splashClicked(wrapper);
            }

            @Override
            public void onAdDismissed() {
                LoadSupport.splashEnded(wrapper);
            }
        });
        // The SplashAd is put on the wrapper before load, so the wrapper that onADLoaded passes on
        // already holds it.
        wrapper.setBdSplashAd(splashAd);
        splashAd.load();
    }

    public static void loadInteractionAd(UnionAdSlot slot, final UnionInteractionAd.UnionInteractionAdListener listener, final AdLoadCallback callback, final String adPlace, boolean allowCache) {
        Context context = init(slot);
        final AdInfo adInfo = LoadSupport.newAdInfo(slot, "ssp");
        final ExpressInterstitialAd interstitialAd = new ExpressInterstitialAd(context, slot.getUnitId());
        // setLoadListener runs before load, so the listener is in place when the request starts.
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADLoaded() {
                // The interstitial instance itself is wrapped, together with the AdInfo built
                // before the request.
                listener.onLoad(new InteractionAdImpl(interstitialAd, adInfo));
            }

            @Override
            public void onAdFailed(int code, String message) {
                if (!LoadSupport.loadNext(callback, adPlace)) {
                    listener.onError(code, message);
                }
            }

            @Override
            public void onADExposed() {
                AdEventTracker.onAdShow(adInfo);
            }

            @Override
            public void onAdClick() {
                AdEventTracker.onAdClick(adInfo);
            }

            @Override
            public void onAdClose() {
            }
        });
        interstitialAd.load();
    }

    /** Express feed ads, which draw their own views. */
    public static void loadFeedAd(UnionAdSlot slot, final UnionFeedAd.UnionFeedAdListener listener, final AdLoadCallback callback, final String adPlace, boolean allowCache) {
        Context context = init(slot);
        final AdInfo adInfo = LoadSupport.newAdInfo(slot, "ssp");
        // Unlike the gdt feed loaders, no ad count from the slot is passed with this request.
        new BaiduNativeManager(context, slot.getUnitId()).loadExpressAd(new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> ads) {
                List<UnionFeedAd> feedAds = new ArrayList<>();
                for (ExpressResponse ad : ads) {
                    // Each response becomes a FeedAdImpl with the shared AdInfo; unlike the gdt
                    // native loader, the slot is not passed along.
                    feedAds.add(new FeedAdImpl(ad, adInfo));
                }
                listener.onLoad(feedAds);
            }

            @Override
            public void onNativeFail(int code, String message) {
                if (!LoadSupport.loadNext(callback, adPlace)) {
                    listener.onError(code, message);
                }
            }
        });
    }
}
