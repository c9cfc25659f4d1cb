/*
 * Loads one splash ad for a single slot through one of two loader classes, passing a caller-given
 * timeout along. loadAd sets the loaded flag, picks a channel key from the place string and calls
 * dispatchAd. dispatchAd sets a one-ad count and the unit id, then calls the gdt loader or the
 * tt-keyed loader with no callback and caching off. The other callback methods are empty.
 */
package com.lannevel.union.sdk.adapter;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.loader.AppInstallTracker;
import com.lannevel.union.sdk.loader.SplashRenderer;

import java.util.List;

public final class SplashAdHandler implements AdLoadCallback {

    /**
     * dispatchAd returns without loading if slot or listener is null.
     */
    private UnionAdSlot slot;
    private UnionSplashAd.UnionSplashAdListener listener;
    /**
     * Passed unchanged to both splash loaders.
     */
    private long timeout;
    /**
     * Set only in loadAd and never reset in this class.
     */
    private boolean loaded;

    public SplashAdHandler(UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener, long timeout) {
        this.slot = slot;
        this.listener = listener;
        this.timeout = timeout;
    }

    @Override
    public void onResponse(Object result) {

    }

    @Override
    public void loadAd(String adPlace) {

        // The flag turns true before dispatchAd's null check, even if no load follows.
        loaded = true;
        // An adPlace of "tt", ignoring case, picks tt. Anything else, null included, picks gdt.
        String adChannel = "tt".equalsIgnoreCase(adPlace) ? "__sdk__tt" : "__sdk__gdt";
        dispatchAd(adChannel, adPlace);
    }

    @Override
    public void dispatchAd(String adChannel, String adPlace) {

        if (null == slot || null == listener) {
            return;
        }

        Long slotId = slot.getSlotId();
        slot.setAdCount(1);

        // Only the gdt branch sets an app id as well as a unit id.
        if ("__sdk__gdt".equals(adChannel)) {
            slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slotId, "gdt"));
            SplashRenderer.loadSplashAd(slot, listener, null, adPlace, timeout, false);
        } else {
            //非常规渠道
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slotId, "tt"));
            // Any key other than "__sdk__gdt", including "__sdk__tt" from loadAd, loads here with
            // the tt unit id and no app id set.
            AppInstallTracker.loadSplashAd(slot, listener, null, adPlace, timeout, false);
        }
    }

    @Override
    public void onPreload(List<String> pckList, UnionRewardVideoAd unionRewardVideoAd) {

    }

    @Override
    public boolean isEmpty() {
        // Returns true once loadAd has run.
        return loaded;
    }

    @Override
    public void onShow(String adId) {

    }

    @Override
    public boolean onFailed(int retCode, String retMsg) {
        return false;
    }

    @Override
    public void onClose() {

    }
}
