package com.lannevel.union.sdk.loader;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.ad.AdInfo;
import com.lannevel.union.sdk.ad.SplashAdWrapper;
import com.lannevel.union.sdk.adapter.AdLoadCallback;
import com.lannevel.union.sdk.report.AdEventTracker;

import java.util.UUID;

/**
 * What every loader does alike: describe a loaded ad, hand a failure on down the waterfall, and
 * pass a splash network's show, click and end to the wrapper's listener.
 */
public final class LoadSupport {

    private LoadSupport() {
    }

    /** The facts of an ad loaded for the slot from the given channel, with a new request id. */
    public static AdInfo newAdInfo(UnionAdSlot slot, String source) {
        AdInfo adInfo = new AdInfo();
        adInfo.source = source;
        adInfo.adId = slot.getUnitId();
        adInfo.posId = String.valueOf(slot.getSlotId());
        adInfo.cpm = slot.getCpm();
        adInfo.wfSort = slot.getWf_sort();
        adInfo.validDurationMs = slot.getValid_time();
        adInfo.requestId = UUID.randomUUID().toString();
        return adInfo;
    }

    /**
     * After a failed load: tries the next waterfall entry when there is one and returns true;
     * returns false when the caller must report the error to its listener.
     */
    static boolean loadNext(AdLoadCallback callback, String adPlace) {
        if (callback != null && !callback.isEmpty()) {
            callback.loadAd(adPlace);
            return true;
        }
        return false;
    }

    static void splashShown(SplashAdWrapper wrapper) {
        AdEventTracker.onAdShow(wrapper.getAdInfo());
        UnionSplashAd.InteractionListener listener = wrapper.getInteractionListener();
        if (listener != null) {
            listener.onAdShow(null);
        }
    }

    static void splashClicked(SplashAdWrapper wrapper) {
        AdEventTracker.onAdClick(wrapper.getAdInfo());
        UnionSplashAd.InteractionListener listener = wrapper.getInteractionListener();
        if (listener != null) {
            listener.onAdClick(null);
        }
    }

    static void splashEnded(SplashAdWrapper wrapper) {
        AdEventTracker.trackTimeOver(wrapper.getAdInfo());
        UnionSplashAd.InteractionListener listener = wrapper.getInteractionListener();
        if (listener != null) {
            listener.onAdTimeOver();
        }
    }
}
