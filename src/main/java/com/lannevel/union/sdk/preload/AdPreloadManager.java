/*
 * Preloads one draw video ad per slot by walking the slot's draw waterfall from the adx manager.
 * loadNext takes the first remaining entry and rewrites the slot with that entry's unit, app id,
 * sort, validity, type and cpm. It then requests a single ad from the network the entry names. On
 * failure it calls itself with the rest of the list; on success the ad is wrapped in a
 * DrawVideoAdImpl and stored under the slot id. getDrawAd removes what it returns, and both the
 * slot object and the waterfall list change as the walk proceeds.
 */
package com.lannevel.union.sdk.preload;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.AdxManager;
import com.lannevel.adx.sdk.LiquidDrawVideoAd;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.ad.AdInfo;
import com.lannevel.union.sdk.ad.DrawVideoAdImpl;
import com.lannevel.union.sdk.loader.AppInstallTracker;
import com.lannevel.union.sdk.loader.KsAdRenderer;
import com.lannevel.union.sdk.loader.LoadSupport;
import com.lannevel.union.sdk.loader.SplashRenderer;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the next draw ad of each slot ready. Each preload walks the slot's draw waterfall from the
 * adx settings; the first entry that loads is kept until getDrawAd hands it out.
 */
public final class AdPreloadManager {

    /**
     * The single shared instance; the map below is its only state.
     */
    private static final AdPreloadManager INSTANCE = new AdPreloadManager();

    /**
     * Keyed by slot id, so a newer success for the same slot replaces an ad not yet taken; puts
     * from load callbacks and removes by getDrawAd need no external lock.
     */
    private final Map<Long, UnionDrawVideoAd> drawAds = new ConcurrentHashMap<>();

    private AdPreloadManager() {
    }

    public static AdPreloadManager getInstance() {
        return INSTANCE;
    }

    public void preloadDrawAdWf(UnionAdSlot slot) {
        // A null slot starts nothing and leaves the map as it is.
        if (slot == null) {
            return;
        }
        loadNext(slot, AdTool.getAdTool().getAdxManager().getDrawWaterfall(slot.getSlotId()));
    }

    /** The draw ad kept for the slot, or null; it is handed out once. */
    public UnionDrawVideoAd getDrawAd(Long slotId) {
        // remove rather than get: the ad leaves the map, so a second call for the same slot
        // returns null until another preload succeeds.
        return drawAds.remove(slotId);
    }

    private void keep(UnionAdSlot slot, UnionDrawVideoAd ad) {
        drawAds.put(slot.getSlotId(), ad);
    }

    private void loadNext(final UnionAdSlot slot, final List<AdSetting.Data.As.Wf.So> waterfall) {
        // An empty waterfall, or one used up by failures, ends the walk quietly: nothing is kept
        // and no error is reported.
        if (waterfall.isEmpty()) {
            return;
        }
        // remove(0) consumes the entry from the list, and each failure callback calls back in with
        // that same list, so the walk moves to the following entry. For example, with entries [tt,
        // ks, gdt], a tt error leaves [ks, gdt], and the next call tries ks.
        AdSetting.Data.As.Wf.So entry = waterfall.remove(0);
        String id = entry.getId();
        // The slot is rewritten for each entry, so after a failed entry it holds the values of the
        // last entry tried; one ad is requested per entry.
        slot.setAdCount(1);
        slot.setUnitId(entry.getSi());
        slot.setAppId(AdUnionTool.getAdTool().getAppId(id));
        // The entry position is turned into a string, e.g. 3 becomes "3".
        slot.setWf_sort("" + entry.getPos());
        slot.setWf_switch("1");
        slot.setValid_time(entry.getVt());
        slot.setSlotType(entry.getSt());
        slot.setCpm(entry.getCpm());
        // AdInfo is built after the slot has been rewritten, so it records this entry's values and
        // network id.
        final AdInfo adInfo = LoadSupport.newAdInfo(slot, id);

        // A tt entry with slot type 1 uses the native draw feed; tt entries with any other slot
        // type use the express draw feed.
        if ("tt".equals(id) && entry.getSt() == 1) {
            AppInstallTracker.adNative(slot).loadDrawFeedAd(AppInstallTracker.adSlot(slot), new TTAdNative.DrawFeedAdListener() {
                @Override
                public void onError(int code, String message) {
                    loadNext(slot, waterfall);
                }

                @Override
                public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                    TTDrawFeedAd ad = ads.get(0);
                    adInfo.title = ad.getTitle();
                    // The tt duration is multiplied by 1000, e.g. 15 becomes 15000; the gdt branch
                    // stores its duration without scaling.
                    adInfo.videoDuration = ad.getVideoDuration() * 1000;
                    keep(slot, new DrawVideoAdImpl(ad, adInfo, slot));
                }
            });
        } else if ("tt".equals(id)) {
            AppInstallTracker.adNative(slot).loadExpressDrawFeedAd(AppInstallTracker.adSlot(slot), new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    loadNext(slot, waterfall);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // Only the first ad of the returned list is kept.
                    keep(slot, new DrawVideoAdImpl(ads.get(0), adInfo, slot));
                }
            });
        } else if ("ks".equals(id)) {
            KsAdRenderer.loadManager(slot).loadDrawAd(KsAdRenderer.scene(slot), new KsLoadManager.DrawAdListener() {
                @Override
                public void onError(int code, String msg) {
                    loadNext(slot, waterfall);
                }

                @Override
                public void onDrawAdLoad(List<KsDrawAd> ads) {
                    keep(slot, new DrawVideoAdImpl(ads.get(0), adInfo, slot.getScene(), slot));
                }
            });
        } else if ("gdt".equals(id)) {
            new NativeUnifiedAD(SplashRenderer.init(slot), slot.getUnitId(), new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(List<NativeUnifiedADData> ads) {
                    NativeUnifiedADData ad = ads.get(0);
                    adInfo.title = ad.getTitle();
                    adInfo.iconUrl = ad.getIconUrl();
                    adInfo.videoDuration = ad.getVideoDuration();
                    keep(slot, new DrawVideoAdImpl(ad, adInfo, slot.getScene(), slot));
                }

                @Override
                public void onNoAD(AdError error) {
                    loadNext(slot, waterfall);
                }
            }).loadData(1);
        } else if ("adx".equals(id)) {
            AdTool.getAdTool().getAdxManager().loadDrawVideoAd(slot.getUnitId(), new AdxManager.DrawVideoAdListener() {
                @Override
                public void onLoad(LiquidDrawVideoAd ad) {
                    keep(slot, new DrawVideoAdImpl(ad, adInfo, slot));
                }

                @Override
                public void onError(int code, String message) {
                    loadNext(slot, waterfall);
                }
            });
        } else {
            // An id with no branch here is skipped, and the walk moves to the next entry at once.
            loadNext(slot, waterfall);
        }
    }
}
