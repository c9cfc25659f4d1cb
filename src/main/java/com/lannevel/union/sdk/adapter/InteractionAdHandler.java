/*
 * Routes one interaction ad request for a single slot to a loader class picked by channel key.
 * loadAd sets the loaded flag, maps the place string to a key and hands off to dispatchAd.
 * dispatchAd sets a one-ad count, looks up the unit id by slot id and channel, and calls the
 * matching loader with the caller's place, no callback and caching off. The other callback methods
 * do nothing.
 */
package com.lannevel.union.sdk.adapter;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.loader.AppInstallTracker;
import com.lannevel.union.sdk.loader.SplashRenderer;
import com.lannevel.union.sdk.loader.SspAdRenderer;

import java.util.List;

public final class InteractionAdHandler implements AdLoadCallback {

    /**
     * Slot and listener come from the constructor; if either is null, dispatchAd returns without
     * loading.
     */
    private UnionAdSlot slot;
    private UnionInteractionAd.UnionInteractionAdListener listener;
    /**
     * Set only in loadAd and never reset in this class.
     */
    private boolean loaded;

    public InteractionAdHandler(UnionAdSlot slot, UnionInteractionAd.UnionInteractionAdListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    @Override
    public void onResponse(Object result) {

    }

    @Override
    public void loadAd(String adPlace) {

        // Set before the null check in dispatchAd, so it is true even if no load starts.
        loaded = true;
        // An adPlace equal to "tt" in any case sends the request to the tt channel. Every other
        // value, null included, goes to gdt.
        String adChannel = "tt".equalsIgnoreCase(adPlace) ? "__sdk__tt" : "__sdk__gdt";
        dispatchAd(adChannel, adPlace);
    }

    @Override
    public void dispatchAd(String adChannel, String adPlace) {

        if (null == slot || null == listener) {
            return;
        }

        // Every branch below uses this id to look up its unit id.
        Long slotId = slot.getSlotId();
        slot.setAdCount(1);

        // Each named channel sets both its own app id and its own unit id before calling its
        // loader.
        if ("__sdk__gdt".equals(adChannel)) {
            slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slotId, "gdt"));
            SplashRenderer.loadInteractionAd(slot, listener, null, adPlace, false);
        } else if ("__sdk__ssp".equals(adChannel)) {
            slot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slotId, "ssp"));
            SspAdRenderer.loadInteractionAd(slot, listener, null, adPlace, false);
        } else if ("__sdk__tt".equals(adChannel)) {
            slot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slotId, "tt"));
            AppInstallTracker.loadInteractionAd(slot, listener, null, adPlace, false);
        } else {
            //非常规渠道
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slotId, "tt"));
            // Unlike the tt branch, the fallback sets no app id but copies the slot type
            // configured for tt; a key such as "__sdk__ks" lands here.
            slot.setSlotType(AdTool.getAdTool().getAdxManager().getSlotType(slotId, "tt"));
            AppInstallTracker.loadInteractionAd(slot, listener, null, adPlace, false);
        }
    }

    @Override
    public void onPreload(List<String> pckList, UnionRewardVideoAd unionRewardVideoAd) {

    }

    @Override
    public boolean isEmpty() {
        // True after loadAd has run, false before.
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
