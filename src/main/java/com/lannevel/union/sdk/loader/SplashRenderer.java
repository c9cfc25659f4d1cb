/*
 * Loads gdt splash, interstitial, native feed and express feed ads and adapts each to the union
 * listener types. Every loader first calls init, which starts the gdt SDK once and returns the
 * context. Each loader then builds a request whose listener reports success to the caller and
 * falls back to LoadSupport.loadNext on failure. Show and click events are recorded through
 * LoadSupport for splash ads and through AdEventTracker for the interstitial and express feed ads.
 * Splash ads are only fetched here and shown later by renderGdt. Express views are rendered before
 * they are wrapped.
 */
package com.lannevel.union.sdk.loader;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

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
import com.lannevel.union.sdk.utils.UnionActivityUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads gdt ads: splash, interstitial, native and express feed.
 */
public final class SplashRenderer {

    /**
     * Static, and set only after GDTAdSdk.init has run with a non-empty app id; the draw preloader
     * shares this state by calling init too.
     */
    private static boolean initialised;

    private SplashRenderer() {
    }

    /** Starts the gdt SDK the first time a slot has an app id; returns the SDK's context. */
    public static Context init(UnionAdSlot slot) {
        Context context = AdUnionTool.getAdTool().getContext();
        // When the flag is already set or the app id is empty, the call only returns the context,
        // so a slot without an app id never starts the SDK.
        if (!initialised && !TextUtils.isEmpty(slot.getAppId())) {
            GDTAdSdk.init(context, slot.getAppId());
            initialised = true;
        }
        return context;
    }

    public static void loadSplashAd(UnionAdSlot slot, final UnionSplashAd.UnionSplashAdListener listener, final AdLoadCallback callback, final String adPlace, long timeout, boolean allowCache) {
        Context context = init(slot);
        final SplashAdWrapper wrapper = new SplashAdWrapper("gdt");
        wrapper.setAdInfo(LoadSupport.newAdInfo(slot, "gdt"));
        SplashAD splashAD = new SplashAD(context, slot.getUnitId(), new SplashADListener() {
            @Override
            public void onADLoaded(long expireTimestamp) {
                listener.onLoad(wrapper);
            }

            @Override
            public void onNoAD(AdError error) {
                if (!LoadSupport.loadNext(callback, adPlace)) {
                    listener.onError(error.getErrorCode(), error.getErrorMsg());
                }
            }

            @Override
            public void onADPresent() {
                LoadSupport.splashShown(wrapper);
            }

            @Override
            public void onADClicked() {
                LoadSupport.splashClicked(wrapper);
            }

            @Override
            public void onADDismissed() {
                LoadSupport.splashEnded(wrapper);
            }
        }, (int) timeout);
        // The SplashAD is stored on the wrapper before fetching, so the wrapper handed out by
        // onADLoaded already carries it for renderGdt.
        wrapper.setSplashAd(splashAD);
        // fetchAdOnly loads the ad without displaying it; display happens when renderGdt calls
        // showAd with a container.
        splashAD.fetchAdOnly();
    }

    /** Shows a loaded gdt splash in the container. */
    public static void renderGdt(ViewGroup container, SplashAD splashAD, AdInfo adInfo) {
        splashAD.showAd(container);
    }

    public static void loadInteractionAd(UnionAdSlot slot, final UnionInteractionAd.UnionInteractionAdListener listener, final AdLoadCallback callback, final String adPlace, boolean allowCache) {
        init(slot);
        final AdInfo adInfo = LoadSupport.newAdInfo(slot, "gdt");
        // A one-element array lets the anonymous listener reach the interstitial, which is
        // assigned only after the listener is created; a captured local has to be effectively
        // final.
        final UnifiedInterstitialAD[] interstitialAD = new UnifiedInterstitialAD[1];
        // The interstitial is tied to the current activity from UnionActivityUtils, while the
        // other loaders here use the context returned by init.
        interstitialAD[0] = new UnifiedInterstitialAD(UnionActivityUtils.getInstance().getCurrentActivity(), slot.getUnitId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                listener.onLoad(new InteractionAdImpl(interstitialAD[0], adInfo));
            }

            @Override
            public void onNoAD(AdError error) {
                if (!LoadSupport.loadNext(callback, adPlace)) {
                    listener.onError(error.getErrorCode(), error.getErrorMsg());
                }
            }

            @Override
            public void onADExposure() {
                AdEventTracker.onAdShow(adInfo);
            }

            @Override
            public void onADClicked() {
                AdEventTracker.onAdClick(adInfo);
            }

            @Override
            public void onADClosed() {
            }
        });
        interstitialAD[0].loadAD();
    }

    /** Native feed ads, drawn by FeedAdImpl. */
    public static void loadFeedAd(final UnionAdSlot slot, final UnionFeedAd.UnionFeedAdListener listener, final AdLoadCallback callback, final String adPlace, boolean allowCache) {
        Context context = init(slot);
        final AdInfo adInfo = LoadSupport.newAdInfo(slot, "gdt");
        // The request count comes from slot.getAdCount() and is passed to loadData once the
        // listener is attached.
        new NativeUnifiedAD(context, slot.getUnitId(), new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                List<UnionFeedAd> feedAds = new ArrayList<>();
                // One FeedAdImpl is made per returned item, in the SDK's order, each sharing the
                // same AdInfo and carrying the slot.
                for (NativeUnifiedADData ad : ads) {
                    feedAds.add(new FeedAdImpl(ad, adInfo, slot));
                }
                listener.onLoad(feedAds);
            }

            @Override
            public void onNoAD(AdError error) {
                if (!LoadSupport.loadNext(callback, adPlace)) {
                    listener.onError(error.getErrorCode(), error.getErrorMsg());
                }
            }
        }).loadData(slot.getAdCount());
    }

    /** Express feed ads, which draw their own views. */
    public static void loadExpressFeedAd(UnionAdSlot slot, final UnionFeedAd.UnionFeedAdListener listener, final AdLoadCallback callback, final String adPlace, boolean allowCache) {
        Context context = init(slot);
        final AdInfo adInfo = LoadSupport.newAdInfo(slot, "gdt");
        new NativeExpressAD(context, slot.getUnitId(), new NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> views) {
                List<UnionFeedAd> feedAds = new ArrayList<>();
                for (NativeExpressADView view : views) {
                    // render is called on each express view before it is wrapped, so the view
                    // starts drawing itself before the caller receives it.
                    view.render();
                    feedAds.add(new FeedAdImpl(view, adInfo));
                }
                listener.onLoad(feedAds);
            }

            @Override
            public void onNoAD(AdError error) {
                if (!LoadSupport.loadNext(callback, adPlace)) {
                    listener.onError(error.getErrorCode(), error.getErrorMsg());
                }
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                // Exposures and clicks from any view in the batch are logged against the one
                // shared AdInfo, so they cannot be told apart per view.
                AdEventTracker.onAdShow(adInfo);
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
                AdEventTracker.onAdClick(adInfo);
            }
        }).loadAD(slot.getAdCount());
    }
}
