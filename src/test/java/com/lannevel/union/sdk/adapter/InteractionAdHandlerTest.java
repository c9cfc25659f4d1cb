/*
 * Exercises the single-shot InteractionAdHandler and the WaterfallInteractionAdHandler. It covers
 * channel choice for "__sdk__" places, routing in loadAd, each channel's error code when no unit
 * id is set, and which threads a waterfall load uses. It also checks fall-through over failing
 * entries, an exhausted waterfall and dispatch from a waterfall handler. Rec records what the
 * listener heard, and ThreadSlot records the threads that set a slot's fields. TestSupport.idle
 * runs main-looper work, while the waterfall tests use drainPool because their set-up runs on a
 * background pool first.
 */
package com.lannevel.union.sdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.AdxManager;
import com.lannevel.adx.sdk.entity.AdSetting.Data.As.Wf.So;
import com.lannevel.union.sdk.TestSupport;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.ad.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InteractionAdHandlerTest {

    /** Records what the listener heard: the loaded ads' sources and the error codes. */
    static class Rec implements UnionInteractionAd.UnionInteractionAdListener {
        final List<UnionInteractionAd> ads = new ArrayList<>();
        final List<Integer> errors = new ArrayList<>();

        @Override
        public void onLoad(UnionInteractionAd ad) {
            ads.add(ad);
        }

        @Override
        public void onError(int code, String message) {
            errors.add(code);
        }

        /**
         * Asserts exactly one ad and no error before returning its source, so every caller checks
         * success as well.
         */
        String source() {
            assertEquals("one ad, no error " + errors, 1, ads.size());
            assertTrue(errors.isEmpty());
            return ads.get(0).getSource();
        }
    }

    /** Records on which thread the slot type (pool set-up) and the unit id (main-thread load) were set. */
    static class ThreadSlot extends UnionAdSlot {
        /**
         * Volatile because the pool thread writes these fields and the test thread reads them.
         */
        volatile Thread typeThread;
        volatile Thread unitThread;

        @Override
        public void setSlotType(int slotType) {
            typeThread = Thread.currentThread();
            super.setSlotType(slotType);
        }

        @Override
        public void setUnitId(String unitId) {
            unitThread = Thread.currentThread();
            super.setUnitId(unitId);
        }
    }

    private static UnionAdSlot slot(long id, String appId) {
        // Every slot is a ThreadSlot, which lets the waterfall test cast it back and read the
        // recorded threads.
        UnionAdSlot slot = new ThreadSlot();
        slot.setSlotId(id);
        slot.setAppId(appId);
        return slot;
    }

    private static List<So> waterfall(So... entries) {
        return new ArrayList<>(Arrays.asList(entries));
    }

    @Test
    public void singleShotLoadsFromEachChannelAndReportsErrors() {
        TestSupport.start();
        AdxManager adx = AdTool.getAdTool().getAdxManager();
        // Pairs of dispatched place and expected source; the unknown "other" place falls back to
        // tt.
        String[][] cases = {{"__sdk__gdt", "gdt"}, {"__sdk__ssp", "ssp"}, {"__sdk__tt", "tt"}, {"other", "tt"}};
        for (int i = 0; i < cases.length; i++) {
            // Slot and unit follow the index: the fallback case uses slot 4003 with unit "u4003".
            long id = 4000 + i;
            adx.setAdUnitId(id, cases[i][1], "u" + id);
            adx.setSlotType(id, "tt", 2);
            UnionAdSlot slot = slot(id, "tt-app");
            Rec rec = new Rec();
            // Each loaded ad is checked right after the idle, so its adId and posId must match
            // this slot.
            new InteractionAdHandler(slot, rec).dispatchAd(cases[i][0], "place");
            TestSupport.idle();
            assertEquals(cases[i][0], cases[i][1], rec.source());
            AdInfo info = rec.ads.get(0).getAdInfo();
            assertEquals("u" + id, info.adId);
            assertEquals(String.valueOf(id), info.posId);
            // only the unknown-channel fallback copies the tt slot type from the adx settings
            assertEquals(i == 3 ? 2 : 0, slot.getSlotType());
        }

        // loadAd: "tt" (any case) is sent to tt, anything else to gdt
        adx.setAdUnitId(4010L, "gdt", "g4010");
        adx.setAdUnitId(4011L, "tt", "t4011");
        Rec viaGdt = new Rec();
        // A null place goes to gdt, and "TT" goes to tt despite its case.
        new InteractionAdHandler(slot(4010, null), viaGdt).loadAd(null);
        Rec viaTt = new Rec();
        new InteractionAdHandler(slot(4011, null), viaTt).loadAd("TT");
        // no unit id set for the slot: every channel answers onError
        List<Rec> failing = new ArrayList<>();
        for (String channel : new String[]{"__sdk__gdt", "__sdk__ssp", "__sdk__tt"}) {
            Rec rec = new Rec();
            failing.add(rec);
            // All three share slot 4020, which has no unit id registered.
            new InteractionAdHandler(slot(4020, null), rec).dispatchAd(channel, "place");
        }
        // One idle runs every load queued above, both the successful and the failing ones.
        TestSupport.idle();
        assertEquals("gdt", viaGdt.source());
        assertEquals("tt", viaTt.source());
        // Each channel reports its own code: gdt 4001, ssp 30002 and tt 2, in the order of the
        // channel array.
        assertEquals(Arrays.asList(4001), failing.get(0).errors);
        assertEquals(Arrays.asList(30002), failing.get(1).errors);
        assertEquals(Arrays.asList(2), failing.get(2).errors);
        for (Rec rec : failing) {
            assertTrue(rec.ads.isEmpty());
        }
    }

    @Test
    public void waterfallSetsUpOnPoolAndLoadsEachChannelOnMain() throws Exception {
        TestSupport.start();
        String[][] entries = {{"gdt", "g"}, {"ssp", "s"}, {"tt", "t"}, {"ks", "4105"}};
        for (int i = 0; i < entries.length; i++) {
            ThreadSlot slot = (ThreadSlot) slot(4100 + i, null);
            Rec rec = new Rec();
            // The entry's fields come back on the ad: sort 3 as wfSort "3", 60000 as
            // validDurationMs, 7 as the slot type and "1.5" as cpm.
            new WaterfallInteractionAdHandler(slot, waterfall(new So(entries[i][0], entries[i][1], 3, 60000, 7, "1.5")), rec)
                    .loadAd("place");
            // Set-up runs on the pool and then posts the unit-id load to the main looper, so both
            // must be drained.
            TestSupport.drainPool();
            assertEquals(entries[i][0], rec.source());
            AdInfo info = rec.ads.get(0).getAdInfo();
            assertEquals(entries[i][1], info.adId);
            assertEquals("3", info.wfSort);
            assertEquals(60000, info.validDurationMs);
            assertEquals("1.5", info.cpm);
            assertEquals(7, slot.getSlotType());
            assertNotSame(Looper.getMainLooper().getThread(), slot.typeThread);
            assertSame(Looper.getMainLooper().getThread(), slot.unitThread);
        }
    }

    @Test
    public void waterfallFallsThroughFailingEntries() throws Exception {
        TestSupport.start();
        // gdt with an empty unit id, ks with a non-numeric unit id and ssp with an empty unit id
        // all fail in turn; tt loads at sort 4.
        List<So> wf = waterfall(new So("gdt", "", 1, 0, 0, "9"), new So("ks", "not-a-number", 2, 0, 0, "8"),
                new So("ssp", "", 3, 0, 0, "7"), new So("tt", "t4200", 4, 0, 0, "6"));
        Rec rec = new Rec();
        new WaterfallInteractionAdHandler(slot(4200, null), wf, rec).loadAd("place");
        TestSupport.drainPool();
        assertEquals("tt", rec.source());
        assertEquals("4", rec.ads.get(0).getAdInfo().wfSort);
        // The entry that loaded is taken off the list too, leaving the waterfall empty.
        assertTrue(wf.isEmpty());
    }

    @Test
    public void exhaustedWaterfallReportsErrorOnce() throws Exception {
        TestSupport.start();
        Rec rec = new Rec();
        WaterfallInteractionAdHandler handler = new WaterfallInteractionAdHandler(slot(4300, null),
                waterfall(new So("tt", "", 1, 0, 0, "1"), new So("gdt", "", 2, 0, 0, "1")), rec);
        handler.loadAd("place");
        TestSupport.drainPool();
        // Both entries fail and a single error, 4001, reaches the listener.
        assertEquals(Arrays.asList(4001), rec.errors);
        // A second load on the emptied waterfall adds no further error.
        handler.loadAd("place");
        TestSupport.drainPool();
        assertEquals(1, rec.errors.size());
        assertTrue(rec.ads.isEmpty());
    }

    @Test
    public void waterfallDispatchLoadsFromAdxUnitIds() {
        TestSupport.start();
        AdxManager adx = AdTool.getAdTool().getAdxManager();
        String[][] cases = {{"__sdk__gdt", "gdt", "gdt-app"}, {"__sdk__ks", "ks", "ks-app"},
                {"__sdk__ssp", "ssp", "ssp-app"}, {"__sdk__tt", "tt", "tt-app"}};
        for (int i = 0; i < cases.length; i++) {
            long id = 4400 + i;
            adx.setAdUnitId(id, cases[i][1], String.valueOf(id));
            Rec rec = new Rec();
            // With an empty waterfall, dispatch loads from the adx unit id and the slot's app id
            // alone.
            new WaterfallInteractionAdHandler(slot(id, cases[i][2]), waterfall(), rec).dispatchAd(cases[i][0], "place");
            TestSupport.idle();
            assertEquals(cases[i][0], cases[i][1], rec.source());
            assertEquals(String.valueOf(id), rec.ads.get(0).getAdInfo().adId);
        }
        Rec missing = new Rec();
        // Slot 4410 has no ks unit id, so the listener gets 40002.
        new WaterfallInteractionAdHandler(slot(4410, "ks-app"), waterfall(), missing).dispatchAd("__sdk__ks", "place");
        TestSupport.idle();
        assertEquals(Arrays.asList(40002), missing.errors);
    }
}
