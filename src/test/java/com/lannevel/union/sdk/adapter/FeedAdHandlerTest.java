/*
 * Loads feed ads from gdt, in native and express form chosen by slot type, and from ssp and tt.
 * Each ad's view is attached to the activity content and clicked, and the test checks the
 * resulting show and click events. The listener writes into the shared results and loaded fields;
 * load expects exactly one success and then clears results. showAndClick clears the Robolectric
 * log after each check, so the next ad's event count starts from zero. The test ends with a load
 * that fails because no unit id is registered for its slot.
 */
package com.lannevel.union.sdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.R;
import com.lannevel.union.sdk.TestSupport;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFeedAd;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedAdHandlerTest {

    /**
     * Listener outcomes as "loaded n" or "error code", cleared after each successful load.
     */
    private final List<String> results = new ArrayList<>();
    private List<UnionFeedAd> loaded;

    @Test
    public void eachChannelLoadsFeedAdsWhoseViewsReportShowAndClick() {
        Activity activity = TestSupport.start();
        // Slot type 1 makes gdt build a native view containing the feed title; slot type 0 gives
        // an express view.
        View gdtNative = showAndClick(activity, load(5001L, "gdt", "feed", 1, null), "gdt");
        assertNotNull(gdtNative.findViewById(R.id.feed_title));
        View gdtExpress = showAndClick(activity, load(5002L, "gdt", "home", 0, null), "gdt");
        assertTrue(gdtExpress instanceof NativeExpressADView);
        showAndClick(activity, load(5003L, "ssp", "__sdk__ssp", 0, "ssp-app"), "ssp");
        // The mixed-case place "tT" still loads from tt, as the source check in showAndClick
        // confirms.
        showAndClick(activity, load(5004L, "tt", "tT", 0, "tt-app"), "tt");

        // No unit id for the slot: the listener gets the network's error, and there is no next entry.
        FeedAdHandler handler = new FeedAdHandler(slot(5005L, 1, null), listener());
        handler.loadAd("feed");
        TestSupport.idle();
        // Only the error code is recorded, so this checks that exactly one error, 4001, was heard
        // and no load.
        assertEquals("[error 4001]", results.toString());
        assertTrue(handler.isEmpty());
    }

    /** "__sdk__ssp" is dispatched as a channel; any other adPlace goes through loadAd. */
    private UnionFeedAd load(long slotId, String channel, String adPlace, int slotType, String appId) {
        // The unit id is the channel plus "-unit", which showAndClick then expects as adId in the
        // event lines.
        AdTool.getAdTool().getAdxManager().setAdUnitId(slotId, channel, channel + "-unit");
        FeedAdHandler handler = new FeedAdHandler(slot(slotId, slotType, appId), listener());
        if (adPlace.startsWith("__sdk__")) {
            handler.dispatchAd(adPlace, "feed");
        } else {
            handler.loadAd(adPlace);
        }
        TestSupport.idle();
        assertEquals("[loaded 1]", results.toString());
        results.clear();
        return loaded.get(0);
    }

    private View showAndClick(Activity activity, UnionFeedAd ad, String source) {
        assertEquals(source, ad.getSource());
        View view = ad.getFeedView();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        TestSupport.idle();
        view.performClick();
        TestSupport.idle();
        // posId comes from the loaded ad itself, so the check holds for any slot id passed to
        // load.
        String tail = " source=" + source + " adId=" + source + "-unit posId=" + ad.getAdInfo().posId;
        assertEquals(2, TestSupport.events().size());
        assertTrue(TestSupport.events().get(0).startsWith("show" + tail));
        assertTrue(TestSupport.events().get(1).startsWith("click" + tail));
        // Clearing the log resets the event list, which the two-event check for the next ad
        // depends on.
        ShadowLog.clear();
        return view;
    }

    private static UnionAdSlot slot(long slotId, int slotType, String appId) {
        UnionAdSlot slot = new UnionAdSlot();
        slot.setSlotId(slotId);
        slot.setSlotType(slotType);
        slot.setAppId(appId);
        return slot;
    }

    private UnionFeedAd.UnionFeedAdListener listener() {
        return new UnionFeedAd.UnionFeedAdListener() {
            @Override
            public void onLoad(List<UnionFeedAd> ads) {
                loaded = ads;
                results.add("loaded " + ads.size());
            }

            @Override
            public void onError(int code, String message) {
                results.add("error " + code);
            }
        };
    }
}
