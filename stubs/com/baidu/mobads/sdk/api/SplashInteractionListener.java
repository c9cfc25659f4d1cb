/** Stand-in for the Baidu (ssp) ad SDK's SplashInteractionListener: not the real SDK; splash callbacks. */
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onADLoaded();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();
}
