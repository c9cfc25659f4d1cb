/*
 * Loads a splash ad by working through a waterfall list of configured sources, one head entry per
 * loadAd call. On the calling thread, loadAd copies the head's sort position, valid time and cpm
 * into the shared slot and removes the head. It then posts the loader call for that entry's
 * channel to the main thread, with this handler as callback and caching on. An unknown channel
 * makes the posted task call loadAd again for the next entry. dispatchAd is a separate path that
 * ignores the list and resolves the unit id by slot id and channel key.
 */
package com.lannevel.union.sdk.adapter;

import android.os.Handler;
import android.os.Looper;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.loader.AppInstallTracker;
import com.lannevel.union.sdk.loader.KsAdRenderer;
import com.lannevel.union.sdk.loader.NoahSplashRenderer;
import com.lannevel.union.sdk.loader.SigmobSplashRenderer;
import com.lannevel.union.sdk.loader.SplashRenderer;
import com.lannevel.union.sdk.loader.SspAdRenderer;

import java.util.List;

public final class WaterfallSplashAdHandler implements AdLoadCallback {

    /**
     * Shared, mutable request object; each attempt overwrites its fields before loading.
     */
    UnionAdSlot slot;
    UnionSplashAd.UnionSplashAdListener listener;
    /**
     * Given to every splash loader except the ks one, in both loadAd and dispatchAd.
     */
    long timeout;
    /**
     * Set true in the constructor and passed to every loader call, including those from
     * dispatchAd.
     */
    boolean allowCache;
    /**
     * Bound to the main looper so loader calls run on the main thread; recreated in loadAd if
     * null.
     */
    private Handler handler;
    /**
     * Kept by reference, so removals here shrink the list the caller passed in.
     */
    private List<AdSetting.Data.As.Wf.So> waterfall;

    public WaterfallSplashAdHandler(UnionAdSlot slot, List<AdSetting.Data.As.Wf.So> waterfall, UnionSplashAd.UnionSplashAdListener listener, long timeout) {
        this.slot = slot;
        this.listener = listener;
        this.waterfall = waterfall;
        this.allowCache = true;
        this.timeout = timeout;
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

        // The channel and unit id are read before removal because the posted task runs later,
        // after the head is gone.
        final String channel = waterfall.get(0).getId();
        final String unitId = waterfall.get(0).getSi();

        // Unlike the interaction waterfall, the slot type is not copied from the entry, and the
        // head is read on the calling thread rather than on a pool.
        slot.setAdCount(1);
        slot.setWf_sort("" + waterfall.get(0).getPos());
        slot.setWf_switch("1");
        slot.setValid_time(waterfall.get(0).getVt());
        slot.setCpm(waterfall.get(0).getCpm());

        // With entries gdt, xyz, tt: the first call loads gdt; a later call takes xyz, which is
        // unknown, so its task calls loadAd again and tt is tried.
        waterfall.remove(0);

        if (null == handler) {
            handler = new Handler(Looper.getMainLooper());
        }

        handler.post(new Runnable() {
            @Override
            public void run() {

                // The unit id comes from the entry itself, not from the ADX manager.
                slot.setUnitId(unitId);
                if ("gdt".equals(channel)) {
                    slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                    SplashRenderer.loadSplashAd(slot, listener, WaterfallSplashAdHandler.this, adPlace, timeout, allowCache);
                } else if ("tt".equals(channel)) {
                    slot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));
                    AppInstallTracker.loadSplashAd(slot, listener, WaterfallSplashAdHandler.this, adPlace, timeout, allowCache);
                } else if ("ks".equals(channel)) {
                    slot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                    // The ks splash loader takes no timeout.
                    KsAdRenderer.loadSplashAd(slot, listener, WaterfallSplashAdHandler.this, adPlace, allowCache);
                } else if ("noah".equals(channel)) {
                    slot.setAppId(AdUnionTool.getAdTool().getAppId("noah"));
                    NoahSplashRenderer.loadSplashAd(slot, listener, WaterfallSplashAdHandler.this, adPlace, timeout, allowCache);
                } else if ("ssp".equals(channel)) {
                    slot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
                    SspAdRenderer.loadSplashAd(slot, listener, WaterfallSplashAdHandler.this, adPlace, timeout, allowCache);
                } else if ("smb".equals(channel)) {
                    slot.setAppId(AdUnionTool.getAdTool().getAppId("smb"));
                    SigmobSplashRenderer.loadSplashAd(slot, listener, WaterfallSplashAdHandler.this, adPlace, timeout, allowCache);
                } else {
                    // An unknown channel loads nothing, so the next entry is tried.
                    loadAd(adPlace);
                }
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

        // Only gdt sets an app id in this path; the ks and fallback branches change just the unit
        // id.
        if ("__sdk__gdt".equals(adChannel)) {
            slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slotId, "gdt"));
            SplashRenderer.loadSplashAd(slot, listener, null, adPlace, timeout, allowCache);
        } else if ("__sdk__ks".equals(adChannel)) {
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slotId, "ks"));
            KsAdRenderer.loadSplashAd(slot, listener, null, adPlace, allowCache);
        } else {
            //非常规渠道
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slotId, "tt"));
            // Any key other than gdt and ks, including "__sdk__tt" or an unknown one, loads here
            // with the tt unit id.
            AppInstallTracker.loadSplashAd(slot, listener, null, adPlace, timeout, allowCache);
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
