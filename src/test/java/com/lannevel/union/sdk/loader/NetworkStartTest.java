/*
 * Checks that a tt feed load made before the slot has an app id fails with the network's init
 * error. A second load on the same handler, after the slot gets the tt app id from AdUnionTool,
 * starts the network and loads one ad. Both loads go through the same handler, slot and results
 * list, so the final list records the two outcomes in order.
 */
package com.lannevel.union.sdk.loader;

import static org.junit.Assert.assertEquals;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.TestSupport;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.adapter.FeedAdHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The loaders start each network once per process. The config gives this class a sandbox of its
 * own, as a new process, so that no other test has started the tt network before it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.lannevel.union.sdk.loader")
public class NetworkStartTest {

    @Test
    public void aLoadWithoutAnAppIdLeavesTheNetworkToStartOnTheNextLoad() {
        TestSupport.start();
        final List<String> results = new ArrayList<>();
        // A unit id is registered, so the first load can only fail for want of an app id.
        AdTool.getAdTool().getAdxManager().setAdUnitId(9001L, "tt", "tt-unit");
        UnionAdSlot slot = new UnionAdSlot();
        slot.setSlotId(9001L);
        FeedAdHandler handler = new FeedAdHandler(slot, new UnionFeedAd.UnionFeedAdListener() {
            @Override
            public void onLoad(List<UnionFeedAd> ads) {
                results.add("loaded " + ads.size());
            }

            @Override
            public void onError(int code, String message) {
                results.add("error " + code + ": " + message);
            }
        });

        // The first load runs while the slot has no app id set.
        handler.loadAd("tt");
        TestSupport.idle();
        // The tt app id that AdUnionTool holds is put on the same slot before the second load.
        slot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));
        handler.loadAd("tt");
        TestSupport.idle();

        // Both outcomes appear in order: error 1 with the init message, then one loaded ad.
        assertEquals("[error 1: TTAdSdk.init was not called with a non-empty app id, loaded 1]", results.toString());
    }
}
