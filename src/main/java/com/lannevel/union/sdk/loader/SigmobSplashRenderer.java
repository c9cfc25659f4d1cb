/*
 * Loads a Sigmob splash ad and relays its lifecycle. The WindSplashAD is built with a listener and
 * stored on a SplashAdWrapper tagged "smb" before loadAd starts the request. A load success hands
 * the wrapper to the listener, and a load failure falls through to LoadSupport.loadNext. Show,
 * click and close events go to LoadSupport, and renderSigmob later displays the stored ad in a
 * container. WindAds is started once, with the first slot that has an app id.
 */
package com.lannevel.union.sdk.loader;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.ad.SplashAdWrapper;
import com.lannevel.union.sdk.adapter.AdLoadCallback;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;

/**
 * Loads Sigmob ("smb") splash ads.
 */
public final class SigmobSplashRenderer {

    /**
     * Set after the first start of WindAds; because it is static, later slots with another app id
     * do not start it again.
     */
    private static boolean initialised;

    private SigmobSplashRenderer() {
    }

    public static void loadSplashAd(UnionAdSlot slot, final UnionSplashAd.UnionSplashAdListener listener, final AdLoadCallback callback, final String adPlace, long timeout, boolean allowCache) {
        if (!initialised && !TextUtils.isEmpty(slot.getAppId())) {
            WindAds.sharedAds().startWithOptions(AdUnionTool.getAdTool().getContext(), new WindAdOptions(slot.getAppId()));
            initialised = true;
        }
        final SplashAdWrapper wrapper = new SplashAdWrapper("smb");
        wrapper.setAdInfo(LoadSupport.newAdInfo(slot, "smb"));
        // The ad is assigned to the wrapper before loadAd runs, so by the time
        // onSplashAdLoadSuccess delivers the wrapper, it already holds the ad that renderSigmob
        // needs.
        wrapper.sigmobSplashAd = new WindSplashAD(new WindSplashAdRequest(slot.getUnitId()), new WindSplashADListener() {
            @Override
            public void onSplashAdLoadSuccess(String placementId) {
                listener.onLoad(wrapper);
            }

            @Override
            public void onSplashAdLoadFail(WindAdError error, String placementId) {
                // A true result from loadNext suppresses the error; only a false result reaches
                // the listener, with the SDK's code and message.
                if (!LoadSupport.loadNext(callback, adPlace)) {
                    listener.onError(error.getErrorCode(), error.getMessage());
                }
            }

            @Override
            public void onSplashAdShow(String placementId) {
                LoadSupport.splashShown(wrapper);
            }

            @Override
            public void onSplashAdClick(String placementId) {
                LoadSupport.splashClicked(wrapper);
            }

            @Override
            public void onSplashAdClose(String placementId) {
                LoadSupport.splashEnded(wrapper);
            }
        });
        wrapper.sigmobSplashAd.loadAd();
    }

    /** Shows a loaded Sigmob splash in the container. */
    public static void renderSigmob(WindSplashAD windSplashAD, ViewGroup container) {
        windSplashAD.show(container);
    }
}
