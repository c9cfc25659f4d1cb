/*
 * Each request is checked when the load is called, not when the posted answer runs, so a
 * TTAdSdk.init made in between does not rescue it; no server is asked. The real SDK requests ads
 * over the network and may fill fewer than asked.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the tt (ByteDance) ad SDK's TTAdNative: not the real SDK; builds ads locally. Every load
 * answers on the main looper. It fails when TTAdSdk.init got no non-empty app id or when the slot has
 * no code id; otherwise it delivers the slot's ad count of new ads (no content unless tests set some).
 */
public class TTAdNative {
    private static final int ERROR_NOT_INITIALIZED = 1;
    private static final int ERROR_NO_CODE_ID = 2;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface CSJSplashAdListener {
        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    /** The timeout is ignored: the stand-in always answers on the next turn of the main looper. */
    public void loadSplashAd(final AdSlot slot, final CSJSplashAdListener listener, int timeout) {
        final int error = checkRequest(slot);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (error != 0) {
                    listener.onSplashLoadFail(new CSJAdError(error, errorMessage(error)));
                } else {
                    listener.onSplashRenderSuccess(new CSJSplashAd(context));
                }
            }
        });
    }

    /**
     * Interstitial and feed express loads are built the same way here, both as non-video express
     * ads.
     */
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAds(slot, listener, false);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAds(slot, listener, false);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAds(slot, listener, true);
    }

    public void loadDrawFeedAd(final AdSlot slot, final DrawFeedAdListener listener) {
        final int error = checkRequest(slot);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (error != 0) {
                    listener.onError(error, errorMessage(error));
                    return;
                }
                List<TTDrawFeedAd> ads = new ArrayList<TTDrawFeedAd>();
                for (int i = 0; i < slot.getAdCount(); i++) {
                    ads.add(new TTDrawFeedAd(context));
                }
                listener.onDrawFeedAdLoad(ads);
            }
        });
    }

    private void loadExpressAds(final AdSlot slot, final NativeExpressAdListener listener, final boolean video) {
        final int error = checkRequest(slot);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (error != 0) {
                    listener.onError(error, errorMessage(error));
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<TTNativeExpressAd>();
                for (int i = 0; i < slot.getAdCount(); i++) {
                    ads.add(new TTNativeExpressAd(context, video));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }

    /** Returns 0 when the request can be served, otherwise the error code. */
    private static int checkRequest(AdSlot slot) {
        if (!TTAdSdk.hasAppId()) {
            return ERROR_NOT_INITIALIZED;
        }
        if (slot == null || slot.getCodeId() == null || slot.getCodeId().isEmpty()) {
            return ERROR_NO_CODE_ID;
        }
        return 0;
    }

    private static String errorMessage(int code) {
        if (code == ERROR_NOT_INITIALIZED) {
            return "TTAdSdk.init was not called with a non-empty app id";
        }
        return "the ad slot has no code id";
    }
}
