/*
 * Loads tt splash, express interstitial and express feed ads for a waterfall entry. Each load
 * first builds a fresh AdInfo from the slot, then gets the loader through adNative, which starts
 * the tt SDK once, and builds the request with adSlot. A success is wrapped in this SDK's ad types
 * and handed to the listener. A failure goes to LoadSupport.loadNext, which tries the next entry,
 * and only when no entry is left does the listener hear onError.
 */
package com.lannevel.union.sdk.loader;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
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
 * Loads tt ads: splash, interstitial (express) and express feed.
 */
public final class AppInstallTracker {

    /**
     * Static for the process: once it is set, later slots' app ids are not used to start the SDK
     * again.
     */
    private static boolean initialised;

    private AppInstallTracker() {
    }

    /** Starts the tt SDK the first time a slot has an app id; returns its loader. */
    public static TTAdNative adNative(UnionAdSlot slot) {
        // Needs AdUnionTool.init to have run, or the context is null.
        Context context = AdUnionTool.getAdTool().getContext();
        // A slot without an app id skips start-up and leaves the flag false, so a later slot that
        // has one still starts the SDK.
        if (!initialised && !TextUtils.isEmpty(slot.getAppId())) {
            TTAdSdk.init(context, new TTAdConfig.Builder().appId(slot.getAppId()).build());
            initialised = true;
        }
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /** The tt request for the slot's unit id and ad count. */
    public static AdSlot adSlot(UnionAdSlot slot) {
        // The ad count defaults to 1 in UnionAdSlot; the interstitial load below uses only the
        // first ad returned.
        return new AdSlot.Builder().setCodeId(slot.getUnitId()).setAdCount(slot.getAdCount()).build();
    }

    public static void loadSplashAd(UnionAdSlot slot, final UnionSplashAd.UnionSplashAdListener listener, final AdLoadCallback callback, final String adPlace, long timeout, boolean allowCache) {
        final AdInfo adInfo = LoadSupport.newAdInfo(slot, "tt");
        // The timeout is cast to int, so a value above Integer.MAX_VALUE wraps to a different
        // number.
        adNative(slot).loadSplashAd(adSlot(slot), new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // The listener hears of the ad only once tt reports it rendered, not when it is
                // merely fetched.
                listener.onLoad(new SplashAdWrapper(ad, adInfo));
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                if (!LoadSupport.loadNext(callback, adPlace)) {
                    listener.onError(error.getCode(), error.getMsg());
                }
            }
        }, (int) timeout);
    }

    public static void loadInteractionAd(UnionAdSlot slot, final UnionInteractionAd.UnionInteractionAdListener listener, final AdLoadCallback callback, final String adPlace, boolean allowCache) {
        final AdInfo adInfo = LoadSupport.newAdInfo(slot, "tt");
        adNative(slot).loadInteractionExpressAd(adSlot(slot), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (!LoadSupport.loadNext(callback, adPlace)) {
                    listener.onError(code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad is used; an empty list would throw IndexOutOfBoundsException
                // here.
                final TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        AdEventTracker.onAdClick(adInfo);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AdEventTracker.onAdShow(adInfo);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure takes the same path as a load failure: the next
                        // waterfall entry, or onError when no entry is left.
                        onError(code, msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The listener gets the ad only after render succeeds, with its show and
                        // click reports already wired.
                        listener.onLoad(new InteractionAdImpl(ad, adInfo));
                    }
                });
                ad.render();
            }
        });
    }

    /** Express feed ads, which draw their own views. */
    public static void loadFeedAd(UnionAdSlot slot, final UnionFeedAd.UnionFeedAdListener listener, final AdLoadCallback callback, final String adPlace, boolean allowCache) {
        final AdInfo adInfo = LoadSupport.newAdInfo(slot, "tt");
        adNative(slot).loadNativeExpressAd(adSlot(slot), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (!LoadSupport.loadNext(callback, adPlace)) {
                    listener.onError(code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // All ads from one response share a single AdInfo and so the same request id. An
                // empty list is passed on as an empty load, not as an error.
                List<UnionFeedAd> feedAds = new ArrayList<>();
                for (TTNativeExpressAd ad : ads) {
                    // No listener is set here; FeedAdImpl.getFeedView sets it when the view is
                    // first built.
                    feedAds.add(new FeedAdImpl(ad, adInfo));
                }
                listener.onLoad(feedAds);
            }
        });
    }
}
