/*
 * Tests AdPreloadManager's draw-video preloading across a waterfall. It keeps the first entry that
 * loads, fails when every entry fails, and hands each ad out once. For tt it expects a native ad
 * without a view until a listener is set, and an express ad with its own view. preload registers
 * the waterfall with the adx manager, asks the manager to preload the slot, runs the main looper
 * and then takes the ad. The last check shows that showing a ks ad makes the manager preload the
 * slot again.
 */
package com.lannevel.union.sdk.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting.Data.As.Wf.So;
import com.lannevel.union.sdk.TestSupport;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.ad.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdPreloadManagerTest {

    /**
     * Returns null when no entry in the waterfall loaded.
     */
    static UnionDrawVideoAd preload(long slotId, So... waterfall) {
        AdTool.getAdTool().getAdxManager().setDrawWaterfall(slotId, Arrays.asList(waterfall));
        UnionAdSlot slot = new UnionAdSlot();
        slot.setSlotId(slotId);
        AdPreloadManager.getInstance().preloadDrawAdWf(slot);
        TestSupport.idle();
        return AdPreloadManager.getInstance().getDrawAd(slotId);
    }

    static So so(String channel, String unitId, int slotType) {
        // Every entry has sort 5, validity 60000 and cpm "1.5", which the AdInfo check below reads
        // back.
        return new So(channel, unitId, 5, 60000, slotType, "1.5");
    }

    @Test
    public void drawWaterfallKeepsTheFirstEntryThatLoadsAndEveryShowPreloadsAgain() {
        Activity activity = TestSupport.start();
        // tt without unit id, ks with a non-numeric position, gdt without unit id and an unknown channel fail.
        UnionDrawVideoAd adx = preload(6001, so("tt", "", 1), so("ks", "abc", 0), so("gdt", "", 0),
                so("ssp", "s", 0), so("adx", "adx-u", 0));
        assertEquals("adx", adx.getSource());
        AdInfo info = adx.getAdInfo();
        assertEquals("adx-u 6001 5 1.5 60000", info.adId + " " + info.posId + " " + info.wfSort + " " + info.cpm + " " + info.validDurationMs);
        // getDrawAd hands out a preloaded ad once; asking again for 6001 gives null.
        assertNull("handed out once", AdPreloadManager.getInstance().getDrawAd(6001L));
        // tt without a unit id and adx without a unit id both fail, so nothing is kept.
        assertNull(preload(6002, so("tt", "", 1), so("adx", "", 0)));

        UnionDrawVideoAd ttNative = preload(6003, so("tt", "tt-u", 1));
        assertEquals("tt", ttNative.getSource());
        assertNull("native view is built by setInteractionListener", ttNative.getDrawView());
        assertEquals(15.0, ttNative.getVideoDuration(), 0);
        assertNotNull("express ad brings its own view", preload(6004, so("tt", "tt-u", 0)).getDrawView());
        UnionDrawVideoAd gdt = preload(6005, so("gdt", "g-u", 0));
        assertEquals("gdt 15.0", gdt.getSource() + " " + gdt.getVideoDuration());

        UnionDrawVideoAd ks = preload(6006, so("ks", "123", 0));
        assertEquals("ks", ks.getSource());
        // Setting a listener and showing the ks view makes the manager preload slot 6006 again, so
        // a fresh ks ad is ready to take.
        ks.setInteractionListener(null);
        activity.setContentView(ks.getDrawView());
        TestSupport.idle();
        assertEquals("ks", AdPreloadManager.getInstance().getDrawAd(6006L).getSource());
    }
}
