/*
 * Loads splash ads one at a time through a one-entry waterfall and renders each into a fresh
 * container. It checks both the host listener callbacks, collected in calls, and the reported
 * event lines. load fails the test if loading fails, so it always returns a loaded ad with a
 * listener attached. The first test covers show, click and time-over for six channels. The second
 * covers the ks skip control and the tt download and install events, which a package-added
 * broadcast triggers.
 */
package com.lannevel.union.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lannevel.adx.sdk.entity.AdSetting.Data.As.Wf.So;
import com.lannevel.union.sdk.TestSupport;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.adapter.WaterfallSplashAdHandler;
import com.lannevel.union.sdk.stats.SplashShowTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashRenderTest {

    private Activity activity;
    /**
     * Listener callbacks as space-separated words; cleared before each ad so that a comparison
     * covers one ad only.
     */
    private final StringBuilder calls = new StringBuilder();

    /** Loads one splash of the channel down a one-entry waterfall, as a host app would. */
    private UnionSplashAd load(String channel, String unitId, long slotId) {
        // A one-element array lets the anonymous listener hand the ad back, since captured locals
        // must be effectively final.
        final UnionSplashAd[] loaded = new UnionSplashAd[1];
        UnionAdSlot slot = new UnionAdSlot();
        slot.setSlotId(slotId);
        // Wrapped in an ArrayList because the singleton list itself cannot be modified.
        List<So> waterfall = new ArrayList<>(Collections.singletonList(new So(channel, unitId, 1, 0, 0, "5")));
        new WaterfallSplashAdHandler(slot, waterfall, new UnionSplashAd.UnionSplashAdListener() {
            @Override
            public void onLoad(UnionSplashAd ad) {
                loaded[0] = ad;
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(channel + " failed: " + message);
            }
        }, 3000).loadAd("");
        // The listener runs from queued main-looper work, so loaded[0] is set only after this
        // idle.
        TestSupport.idle();
        loaded[0].setInteractionListener(new UnionSplashAd.InteractionListener() {
            public void onAdClick(View view) { calls.append("click "); }
            public void onAdShow(View view) { calls.append("show "); }
            public void onAdSkip() { calls.append("skip "); }
            public void onAdTimeOver() { calls.append("time_over "); }
        });
        return loaded[0];
    }

    /** Renders into a shown container and returns the one view the ad put there. */
    private View render(UnionSplashAd ad) {
        FrameLayout container = new FrameLayout(activity);
        // A placeholder child; the one-child check below shows that render leaves only the ad's
        // view in the container.
        container.addView(new View(activity));
        activity.setContentView(container);
        assertTrue(ad.render(container));
        TestSupport.idle();
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    /**
     * Counts the reported event lines with this prefix. Callers pass prefixes that carry source,
     * adId and posId, so a count matches one ad.
     */
    private static int count(String prefix) {
        int n = 0;
        for (String line : TestSupport.events()) {
            n += line.startsWith(prefix) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void eachNetworkRendersAndReportsShowClickAndTimeOver() {
        activity = TestSupport.start();
        String[] channels = {"tt", "gdt", "ssp", "smb", "ks", "noah"};
        // Valid after the show: the networks that report readiness say no once shown or ended.
        boolean[] validAfter = {true, true, false, false, false, false};
        for (int i = 0; i < channels.length; i++) {
            String c = channels[i];
            calls.setLength(0);
            // Unit id and slot follow the index: "ks" at index 4 gets unit "3034" and slot 3034, a
            // numeric unit id.
            UnionSplashAd ad = load(c, "30" + (30 + i), 3030 + i);
            assertEquals(c, ad.source());
            assertTrue(c, ad.isValid());
            View view = render(ad);
            // Only tt exposes its own splash view and a per-request show count to check against.
            if ("tt".equals(c)) {
                assertSame(ad.getTTSplashAd().getSplashView(), view);
                assertEquals(1, SplashShowTracker.getShowCount(ad.getAdInfo().requestId));
            }
            view.performClick();
            // Moving the clock 5000 ms lets the splash run out, so onAdTimeOver follows the show
            // and the click.
            TestSupport.advance(5000);
            assertEquals(c, "show click time_over ", calls.toString());
            // Each of the four events is reported exactly once for this ad's source, unit id and
            // slot id.
            for (String event : new String[]{"render", "show", "click", "time_over"}) {
                assertEquals(c + " " + event, 1, count(event + " source=" + c + " adId=30" + (30 + i) + " posId=" + (3030 + i)));
            }
            assertEquals(c, validAfter[i], ad.isValid());
        }
    }

    @Test
    public void ksSkipReachesListenerAndTtDownloadStartsInstallTracking() {
        activity = TestSupport.start();
        UnionSplashAd ks = load("ks", "3040", 3040);
        ViewGroup ksView = (ViewGroup) render(ks);
        // The first child of the ks view acts as its skip control: clicking it yields skip, and no
        // time_over follows after 5000 ms.
        ksView.getChildAt(0).performClick();
        TestSupport.advance(5000);
        assertEquals("show skip ", calls.toString());
        assertEquals(1, count("skip source=ks adId=3040"));

        UnionSplashAd tt = load("tt", "t-3041", 3041);
        // With interaction type 4 and a package name on the ad info, a click on the tt view starts
        // the download events checked below.
        tt.getTTSplashAd().setInteractionType(4);
        tt.getAdInfo().pkgName = "com.example.splashgame";
        assertEquals("com.example.splashgame", tt.getPkgName());
        render(tt).performClick();
        TestSupport.idle();
        assertEquals(1, count("download_start source=tt adId=t-3041"));
        assertEquals(1, count("download_finish source=tt adId=t-3041"));
        // An ACTION_PACKAGE_ADDED broadcast naming the same package produces the install event for
        // this ad.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.splashgame")));
        TestSupport.idle();
        assertEquals(1, count("install source=tt adId=t-3041 posId=3041"));
    }
}
