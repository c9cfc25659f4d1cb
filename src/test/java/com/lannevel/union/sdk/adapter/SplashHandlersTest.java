/*
 * Tests SplashAdHandler, which chooses tt or gdt by the place string or by an "__sdk__" channel,
 * and WaterfallSplashAdHandler. The waterfall handler loads the head entry, falls through failing
 * entries and reports once when the waterfall runs out. Recorder turns each listener call into one
 * string, so a whole run is checked with one list comparison. Unit ids for dispatch come from the
 * adx manager, while waterfall loads use the unit id in each entry. The waterfall list is shared
 * with the handler, and its size after a load shows how many entries were used.
 */
package com.lannevel.union.sdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.AdxManager;
import com.lannevel.adx.sdk.entity.AdSetting.Data.As.Wf.So;
import com.lannevel.union.sdk.TestSupport;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.ad.SplashAdWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashHandlersTest {

    /** Records what the load listener got: "source/adId" per ad, "error:code" per error. */
    static class Recorder implements UnionSplashAd.UnionSplashAdListener {
        final List<String> got = new ArrayList<>();
        UnionSplashAd ad;

        @Override
        public void onLoad(UnionSplashAd ad) {
            this.ad = ad;
            // Every splash handed to the listener is wrapped in a SplashAdWrapper.
            assertTrue(ad instanceof SplashAdWrapper);
            got.add(ad.source() + "/" + ad.getId());
        }

        @Override
        public void onError(int code, String message) {
            got.add("error:" + code);
        }
    }

    private static UnionAdSlot slot(long id, String appId) {
        UnionAdSlot slot = new UnionAdSlot();
        slot.setSlotId(id);
        slot.setAppId(appId);
        return slot;
    }

    @Test
    public void splashHandlerLoadsTtForTtPlaceAndGdtOtherwiseWithAdxUnitIds() {
        TestSupport.start();
        AdxManager adx = AdTool.getAdTool().getAdxManager();
        adx.setAdUnitId(3001L, "gdt", "g-3001");
        // Slot 3001 has both a gdt and a tt unit id, so the place alone decides the network.
        adx.setAdUnitId(3001L, "tt", "t-3001");
        Recorder r = new Recorder();
        SplashAdHandler handler = new SplashAdHandler(slot(3001L, "tt-app"), r, 3000);

        // "tT" goes to tt; "home", null and the gdt dispatch all load from gdt with the same unit
        // id.
        handler.loadAd("tT");
        TestSupport.idle();
        handler.loadAd("home");
        TestSupport.idle();
        handler.loadAd(null);
        TestSupport.idle();
        handler.dispatchAd("__sdk__gdt", "home");
        TestSupport.idle();
        assertEquals(Arrays.asList("tt/t-3001", "gdt/g-3001", "gdt/g-3001", "gdt/g-3001"), r.got);

        // No unit id set for slot 3002: the tt load fails and the listener hears it once.
        Recorder failed = new Recorder();
        new SplashAdHandler(slot(3002L, "tt-app"), failed, 3000).loadAd("tt");
        TestSupport.idle();
        // Slot 3002 has no tt unit id, so the tt load reports code 2 once.
        assertEquals(Arrays.asList("error:2"), failed.got);
    }

    @Test
    public void waterfallLoadsHeadEntryAndRendersAsInReadmeAndDispatchesByChannel() {
        Activity activity = TestSupport.start();
        UnionAdSlot slot = slot(3010L, null);
        List<So> waterfall = new ArrayList<>();
        // This entry's sort 1 and cpm "12.5" come back from getWfSort and getCpm below.
        waterfall.add(new So("gdt", "gdt-unit-id", 1, 600000, 0, "12.5"));
        waterfall.add(new So("tt", "tt-unit-id", 2, 600000, 0, "9.0"));
        Recorder r = new Recorder();
        WaterfallSplashAdHandler handler = new WaterfallSplashAdHandler(slot, waterfall, r, 3000);
        handler.loadAd("");
        TestSupport.idle();

        // Only the head entry is loaded while it succeeds; the tt entry is not tried.
        assertEquals(Arrays.asList("gdt/gdt-unit-id"), r.got);
        assertEquals("12.5", r.ad.getCpm());
        assertEquals("1", r.ad.getWfSort());
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        assertTrue(r.ad.render(container));
        assertEquals(1, container.getChildCount());
        // The show line for this ad is the second event recorded.
        assertTrue(TestSupport.events().get(1).startsWith("show source=gdt adId=gdt-unit-id posId=3010 "));

        AdxManager adx = AdTool.getAdTool().getAdxManager();
        adx.setAdUnitId(3010L, "gdt", "g-3010");
        adx.setAdUnitId(3010L, "ks", "3010");
        adx.setAdUnitId(3010L, "tt", "t-3010");
        // Dispatch uses the adx unit id, g-3010, not the waterfall's gdt-unit-id.
        handler.dispatchAd("__sdk__gdt", "");
        TestSupport.idle();
        // The slot gets the ks app id before the ks dispatch and the tt app id before the next
        // one.
        slot.setAppId("ks-app");
        handler.dispatchAd("__sdk__ks", "");
        TestSupport.idle();
        slot.setAppId("tt-app");
        // A dispatch for smb is answered by tt with the tt unit id, as the list below shows.
        handler.dispatchAd("__sdk__smb", "");
        TestSupport.idle();
        assertEquals(Arrays.asList("gdt/gdt-unit-id", "gdt/g-3010", "ks/3010", "tt/t-3010"), r.got);
        // dispatchAd leaves the waterfall alone: the tt entry is still there.
        assertEquals(1, waterfall.size());
    }

    @Test
    public void waterfallFallsThroughFailingEntriesAndReportsOnceWhenRunOut() {
        TestSupport.start();
        Recorder r = new Recorder();
        List<So> waterfall = new ArrayList<>(Arrays.asList(
                new So("gdt", "", 1, 0, 0, "1"), new So("ks", "not-a-number", 2, 0, 0, "2"),
                new So("tt", "t-3020", 3, 0, 0, "3"), new So("ssp", "s-3020", 4, 0, 0, "4")));
        // gdt with no unit id and ks with a non-numeric one fail; tt loads at sort 3 and ssp is
        // never tried.
        new WaterfallSplashAdHandler(slot(3020L, null), waterfall, r, 3000).loadAd("");
        TestSupport.idle();
        assertEquals(Arrays.asList("tt/t-3020"), r.got);
        assertEquals("3", r.ad.getWfSort());
        assertEquals(1, waterfall.size());

        // Every loader hands its failure on; only the last one reaches the listener.
        Recorder out = new Recorder();
        List<So> failing = new ArrayList<>();
        // Six channels, all with an empty unit id: only code 2001 reaches the listener, and each
        // entry is used up.
        for (String channel : new String[]{"gdt", "tt", "ks", "ssp", "noah", "smb"}) {
            failing.add(new So(channel, "", 1, 0, 0, "1"));
        }
        new WaterfallSplashAdHandler(slot(3021L, null), failing, out, 3000).loadAd("");
        TestSupport.idle();
        assertEquals(Arrays.asList("error:2001"), out.got);
        assertEquals(0, failing.size());
    }
}
