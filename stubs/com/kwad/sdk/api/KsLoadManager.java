/** Stand-in for the ks (Kuaishou) ad SDK's KsLoadManager: not the real SDK; builds ads locally, answers on the main looper. */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {

    static final int ERROR_NOT_INITIALIZED = 40001;
    static final int ERROR_BAD_POS_ID = 40002;

    KsLoadManager() {
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public void loadSplashScreenAd(final KsScene scene, final SplashScreenAdListener l) {
        post(new Runnable() {
            @Override
            public void run() {
                int code = checkRequest(scene);
                if (code != 0) {
                    l.onError(code, messageFor(code));
                    return;
                }
                // Past the two checks every load succeeds with locally built ads, unlike the SDK,
                // whose loads go over the network and can fail with no fill.
                l.onSplashScreenAdLoad(new KsSplashScreenAd());
            }
        });
    }

    public void loadInterstitialAd(final KsScene scene, final InterstitialAdListener l) {
        post(new Runnable() {
            @Override
            public void run() {
                int code = checkRequest(scene);
                if (code != 0) {
                    l.onError(code, messageFor(code));
                    return;
                }
                List<KsInterstitialAd> ads = new ArrayList<KsInterstitialAd>();
                for (int i = 0; i < countOf(scene); i++) {
                    ads.add(new KsInterstitialAd());
                }
                l.onInterstitialAdLoad(ads);
            }
        });
    }

    public void loadDrawAd(final KsScene scene, final DrawAdListener l) {
        post(new Runnable() {
            @Override
            public void run() {
                int code = checkRequest(scene);
                if (code != 0) {
                    l.onError(code, messageFor(code));
                    return;
                }
                List<KsDrawAd> ads = new ArrayList<KsDrawAd>();
                for (int i = 0; i < countOf(scene); i++) {
                    ads.add(new KsDrawAd());
                }
                l.onDrawAdLoad(ads);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static int checkRequest(KsScene scene) {
        if (!KsAdSDK.isInitialized()) {
            return ERROR_NOT_INITIALIZED;
        }
        if (scene == null || scene.getPosId() <= 0) {
            return ERROR_BAD_POS_ID;
        }
        return 0;
    }

    private static String messageFor(int code) {
        if (code == ERROR_NOT_INITIALIZED) {
            return "KsAdSDK.init was not called with an app id";
        }
        return "posId must be greater than 0";
    }

    private static int countOf(KsScene scene) {
        return scene.getAdNum() > 0 ? scene.getAdNum() : 1;
    }
}
