/*
 * Routes one feed ad request for a single slot to a loader class, choosing the channel from the
 * place string. loadAd sets the loaded flag, maps the place to a channel key and passes it to
 * dispatchAd. dispatchAd fills the slot's ad count, unit id and, for gdt only, app id, then calls
 * the loader with the stored listener, no callback and caching off. The remaining callback methods
 * do nothing.
 */
package com.lannevel.union.sdk.adapter;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.loader.AppInstallTracker;
import com.lannevel.union.sdk.loader.SplashRenderer;
import com.lannevel.union.sdk.loader.SspAdRenderer;

import java.util.List;

public final class FeedAdHandler implements AdLoadCallback {

    /**
     * Slot and listener come from the constructor, and dispatchAd does nothing if either is null.
     */
    private UnionAdSlot slot;
    private UnionFeedAd.UnionFeedAdListener listener;
    /**
     * Set only by loadAd and never cleared within this class; isEmpty reports it.
     */
    private boolean loaded;

    public FeedAdHandler(UnionAdSlot slot, UnionFeedAd.UnionFeedAdListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    @Override
    public void onResponse(Object result) {

    }

    @Override
    public void loadAd(String adPlace) {

        // The flag is set before dispatchAd's null check, so it turns true even when nothing gets
        // loaded.
        loaded = true;
        // An adPlace of "tt", ignoring case, picks tt. Any other value, null included, picks gdt.
        String adChannel = "tt".equalsIgnoreCase(adPlace) ? "__sdk__tt" : "__sdk__gdt";
        dispatchAd(adChannel, adPlace);
    }

    @Override
    public void dispatchAd(String adChannel, String adPlace) {

        if (null == slot || null == listener) {
            return;
        }

        // The slot id keys the unit-id lookup in every branch below.
        Long slotId = slot.getSlotId();
        // Each request asks for exactly one ad.
        slot.setAdCount(1);

        // gdt is the only branch that also sets an app id; the ssp and fallback branches change
        // only the unit id.
        if ("__sdk__gdt".equals(adChannel)) {
            slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slotId, "gdt"));
            //支持多种形式的 广点通广告；
            if (slot.getSlotType() == 1) {
                // Slot type 1 takes the plain feed loader and any other type takes the express
                // one; both get an empty place string instead of adPlace.
                SplashRenderer.loadFeedAd(slot, listener, null, "", false);
            } else {
                SplashRenderer.loadExpressFeedAd(slot, listener, null, "", false);
            }
        } else if ("__sdk__ssp".equals(adChannel)) {
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slotId, "ssp"));
            SspAdRenderer.loadFeedAd(slot, listener, null, adPlace, false);
        } else {
            //非常规渠道
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slotId, "tt"));
            // Reached by "__sdk__tt" and by any unrecognised key, e.g. "__sdk__ks", which still
            // loads with the tt unit id.
            AppInstallTracker.loadFeedAd(slot, listener, null, adPlace, false);
        }
    }

    @Override
    public void onPreload(List<String> pckList, UnionRewardVideoAd unionRewardVideoAd) {

    }

    @Override
    public boolean isEmpty() {
        // Returns true once loadAd has run and false before that.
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
