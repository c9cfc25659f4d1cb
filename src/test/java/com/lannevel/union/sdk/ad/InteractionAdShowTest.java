/*
 * Loads one interstitial per channel, shows each one in a Robolectric activity, and checks that
 * showing adds one view to the content frame and that the show and click events are recorded.
 * Before each handler dispatches, the test registers the channel's ad unit id with the adx
 * manager. ks goes through the waterfall handler with an empty waterfall, and every other channel
 * goes through the single-shot handler. Loads finish only when TestSupport.idle runs the main
 * looper, and the events are then checked in show/click pairs in load order.
 */
package com.lannevel.union.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.TestSupport;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.adapter.AdLoadCallback;
import com.lannevel.union.sdk.adapter.InteractionAdHandler;
import com.lannevel.union.sdk.adapter.WaterfallInteractionAdHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InteractionAdShowTest {

    @Test
    public void showAddsTheNetworkInterstitialAndReportsShowAndClick() {
        Activity activity = TestSupport.start();
        // Each channel gets slot id 4500 plus its index, which is also its unit id: "tt" at index
        // 2 uses slot 4502 and unit "4502".
        String[] channels = {"gdt", "ssp", "tt", "ks"};
        final List<UnionInteractionAd> ads = new ArrayList<>();
        UnionInteractionAd.UnionInteractionAdListener listener = new UnionInteractionAd.UnionInteractionAdListener() {
            @Override
            public void onLoad(UnionInteractionAd ad) {
                ads.add(ad);
            }

            @Override
            public void onError(int code, String message) {
                // Any load failure ends the test at once, so the count check below only ever sees
                // successful loads.
                throw new AssertionError(code + " " + message);
            }
        };
        for (int i = 0; i < channels.length; i++) {
            long id = 4500 + i;
            AdTool.getAdTool().getAdxManager().setAdUnitId(id, channels[i], String.valueOf(id));
            UnionAdSlot slot = new UnionAdSlot();
            slot.setSlotId(id);
            slot.setAppId("ks-app");
            // ks has an empty waterfall here, so its dispatch depends only on the unit id
            // registered above.
            AdLoadCallback handler = "ks".equals(channels[i])
                    ? new WaterfallInteractionAdHandler(slot, new ArrayList<>(), listener)
                    : new InteractionAdHandler(slot, listener);
            handler.dispatchAd("__sdk__" + channels[i], "place");
        }
        // The handlers call onLoad from queued main-looper work, so the list fills only after this
        // idle.
        TestSupport.idle();
        assertEquals(channels.length, ads.size());

        ViewGroup content = activity.findViewById(android.R.id.content);
        for (UnionInteractionAd ad : ads) {
            // The child count before showing gives the index at which the ad's own view must
            // appear.
            int before = content.getChildCount();
            ad.show(activity);
            TestSupport.idle();
            assertEquals(ad.getSource(), before + 1, content.getChildCount());
            // Clicking the view that show added is what produces the click event checked below.
            content.getChildAt(before).performClick();
        }
        List<String> events = TestSupport.events();
        // Two events per ad, show then click, in the order the ads loaded: with four channels,
        // eight lines.
        assertEquals(events.toString(), 2 * channels.length, events.size());
        for (int i = 0; i < ads.size(); i++) {
            String tail = "source=" + ads.get(i).getSource() + " adId=" + ads.get(i).getAdInfo().adId;
            assertTrue(events.get(2 * i), events.get(2 * i).startsWith("show " + tail));
            assertTrue(events.get(2 * i + 1), events.get(2 * i + 1).startsWith("click " + tail));
        }
    }
}
