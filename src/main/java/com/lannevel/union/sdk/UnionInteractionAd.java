/*
 * Declares a loaded interstitial of any network, which reports its source and AdInfo and shows
 * itself on a given activity.
 */
package com.lannevel.union.sdk;

import android.app.Activity;

import com.lannevel.union.sdk.ad.AdInfo;

/**
 * A loaded interstitial ad of any network.
 */
public interface UnionInteractionAd {

    String getSource();

    AdInfo getAdInfo();

    void show(Activity activity);

    interface UnionInteractionAdListener {

        void onLoad(UnionInteractionAd ad);

        void onError(int code, String message);
    }
}
