/*
 * Loads a splash ad through the noah SDK and relays its callbacks. A loaded ad is stored in a
 * SplashAdWrapper tagged "noah" and the wrapper is handed to the listener. A failure first goes to
 * LoadSupport.loadNext, and show, click and close events go to LoadSupport against the same
 * wrapper. The SDK is started once per process, with the first slot that carries an app id.
 */
package com.lannevel.union.sdk.loader;

import android.content.Context;
import android.text.TextUtils;

import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.ad.SplashAdWrapper;
import com.lannevel.union.sdk.adapter.AdLoadCallback;
import com.noah.api.AdError;
import com.noah.api.NoahSdk;
import com.noah.api.SplashAd;

/**
 * Loads noah splash ads.
 */
public final class NoahSplashRenderer {

    /**
     * This flag is static, so once set it stays set for the process: later slots skip
     * initialisation even if they carry a different app id.
     */
    private static boolean initialised;

    private NoahSplashRenderer() {
    }

    public static void loadSplashAd(UnionAdSlot slot, final UnionSplashAd.UnionSplashAdListener listener, final AdLoadCallback callback, final String adPlace, long timeout, boolean allowCache) {
        Context context = AdUnionTool.getAdTool().getContext();
        // A slot with a null or empty app id leaves the SDK unstarted and the flag false, so the
        // next slot that has an id still starts it.
        if (!initialised && !TextUtils.isEmpty(slot.getAppId())) {
            NoahSdk.init(context, slot.getAppId());
            initialised = true;
        }
        final SplashAdWrapper wrapper = new SplashAdWrapper("noah");
        wrapper.setAdInfo(LoadSupport.newAdInfo(slot, "noah"));
        SplashAd.getAd(context, slot.getUnitId(), new SplashAd.AdListener() {
            @Override
            public void onAdLoaded(SplashAd ad) {
                wrapper.setNoahSplashAd(ad);
                listener.onLoad(wrapper);
            }

            @Override
            public void onAdError(AdError error) {
                // The listener hears of the error only when LoadSupport.loadNext returns false; a
                // true result means the error is not passed on.
                if (!LoadSupport.loadNext(callback, adPlace)) {
                    listener.onError(error.getErrorCode(), error.getErrorMessage());
                }
            }

            @Override
            public void onAdShown(SplashAd ad) {
                LoadSupport.splashShown(wrapper);
            }

            @Override
            public void onAdClicked(SplashAd ad) {
                LoadSupport.splashClicked(wrapper);
            }

            @Override
            public void onAdClosed(SplashAd ad) {
                LoadSupport.splashEnded(wrapper);
            }
        });
    }
}
