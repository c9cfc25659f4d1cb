/** Stand-in for the Baidu (ssp) ad SDK's ExpressInterstitialListener: not the real SDK; interstitial callbacks. */
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onADLoaded();

    void onAdFailed(int code, String message);

    void onADExposed();

    void onAdClick();

    void onAdClose();
}
