/*
 * Loads an interaction ad by working through a waterfall list of configured sources, one head
 * entry per loadAd call. On a pool thread, loadAd copies the head's sort position, valid time,
 * slot type and cpm into the shared slot and removes the head. It then posts the loader call to
 * the main thread, with this handler as callback and caching on. Each call shortens the list by
 * one, and isEmpty turns true once it is used up. dispatchAd is a separate path that ignores the
 * list and looks up the unit id by slot id and channel key.
 */
package com.lannevel.union.sdk.adapter;

import android.os.Handler;
import android.os.Looper;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.utils.ExecutorServiceFactory;
import com.lannevel.union.sdk.loader.AppInstallTracker;
import com.lannevel.union.sdk.loader.KsAdRenderer;
import com.lannevel.union.sdk.loader.SplashRenderer;
import com.lannevel.union.sdk.loader.SspAdRenderer;

import java.util.List;

public final class WaterfallInteractionAdHandler implements AdLoadCallback {

    /**
     * Shared, mutable request object; each attempt overwrites its fields before loading.
     */
    UnionAdSlot slot;
    UnionInteractionAd.UnionInteractionAdListener listener;
    /**
     * Set true in the constructor and not changed here; it reaches the waterfall loaders and the
     * fallback in dispatchAd.
     */
    boolean allowCache;
    /**
     * Bound to the main looper so the loader calls run on the main thread; recreated in loadAd if
     * null.
     */
    Handler handler;
    /**
     * Ordered sources, kept by reference, so removals here shrink the list the caller passed in.
     */
    List<AdSetting.Data.As.Wf.So> waterfall;

    public WaterfallInteractionAdHandler(UnionAdSlot slot, List<AdSetting.Data.As.Wf.So> waterfall, UnionInteractionAd.UnionInteractionAdListener listener) {
        this.slot = slot;
        this.listener = listener;
        this.waterfall = waterfall;
        this.allowCache = true;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onResponse(Object result) {

    }

    @Override
    public void loadAd(final String adPlace) {

        // Missing fields or an empty list end the attempt silently, with no listener call from
        // here.
        if (null == slot || null == listener) {
            return;
        }

        if (null == waterfall || 0 == waterfall.size()) {
            return;
        }

        // The head is read and removed on a pool thread, while the loader call itself is posted
        // back to the main thread.
        ExecutorServiceFactory.getThreadPool(6).submit(new Runnable() {
            @Override
            public void run() {

                // Channel and unit id are copied into finals here, so the posted task reads these
                // copies rather than the list.
                final String channel = waterfall.get(0).getId();
                final String unitId = waterfall.get(0).getSi();

                slot.setAdCount(1);
                slot.setWf_sort("" + waterfall.get(0).getPos());
                slot.setWf_switch("1");
                slot.setValid_time(waterfall.get(0).getVt());
                // Slot type is taken from the entry here, which the splash waterfall does not do.
                slot.setSlotType(waterfall.get(0).getSt());
                slot.setCpm(waterfall.get(0).getCpm());

                // Removing the head makes the next loadAd call try the following entry; with three
                // entries, three calls use up the list.
                waterfall.remove(0);

                if (null == handler) {
                    handler = new Handler(Looper.getMainLooper());
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // The unit id comes straight from the entry, not from the ADX manager as
                        // in dispatchAd.
                        slot.setUnitId(unitId);
                        if ("gdt".equals(channel)) {
                            slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                            SplashRenderer.loadInteractionAd(slot, listener, WaterfallInteractionAdHandler.this, adPlace, allowCache);
                        } else if ("ssp".equals(channel)) {
                            slot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
                            SspAdRenderer.loadInteractionAd(slot, listener, WaterfallInteractionAdHandler.this, adPlace, allowCache);
                        } else if ("tt".equals(channel)) {
                            slot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));
                            // tt and ks get an empty place string, while gdt and ssp get the
                            // caller's place.
                            AppInstallTracker.loadInteractionAd(slot, listener, WaterfallInteractionAdHandler.this, "", allowCache);
                        } else if ("ks".equals(channel)) {
                            slot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                            KsAdRenderer.loadInteractionAd(slot, listener, WaterfallInteractionAdHandler.this, "", allowCache);
                        } else {
                            // An unknown channel loads nothing, so the next entry is tried.
                            loadAd(adPlace);
                        }
                    }
                });

            }
        });
    }

    @Override
    public void dispatchAd(String adChannel, String adPlace) {

        if (null == slot || null == listener) {
            return;
        }

        Long slotId = slot.getSlotId();
        slot.setAdCount(1);

        // Only gdt sets an app id in this path; the other branches change just the unit id, and
        // all pass an empty place string.
        if ("__sdk__gdt".equals(adChannel)) {
            slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slotId, "gdt"));
            // gdt, ks and ssp pass caching on as a literal; the fallback passes allowCache.
            SplashRenderer.loadInteractionAd(slot, listener, null, "", true);
        } else if ("__sdk__ks".equals(adChannel)) {
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slotId, "ks"));
            KsAdRenderer.loadInteractionAd(slot, listener, null, "", true);
        } else if ("__sdk__ssp".equals(adChannel)) {
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slotId, "ssp"));
            SspAdRenderer.loadInteractionAd(slot, listener, null, "", true);
        } else {
            //非常规渠道
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slotId, "tt"));
            // Any unrecognised key ends here with the tt unit id.
            AppInstallTracker.loadInteractionAd(slot, listener, null, "", this.allowCache);
        }
    }

    @Override
    public void onPreload(List<String> pckList, UnionRewardVideoAd unionRewardVideoAd) {

    }

    @Override
    public boolean isEmpty() {
        // False means at least one entry remains to try and both slot and listener are set.
        if (null == slot || null == listener || null == waterfall || 0 == waterfall.size()) {
            return true;
        } else {
            return false;
        }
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
