/*
 * Robolectric tests of pieces several ad types share: the front-activity tracker, the one-time
 * install report, the splash wrapper's package-name check, and the validity window that splash and
 * draw ads take from validDurationMs. Tests that need the SDK initialised begin with
 * TestSupport.start(), and results are read from getters or from the AdEventTracker log.
 */
package com.lannevel.union.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lannevel.adx.sdk.LiquidDrawVideoAd;
import com.lannevel.union.sdk.ad.AdInfo;
import com.lannevel.union.sdk.ad.DrawVideoAdImpl;
import com.lannevel.union.sdk.ad.SplashAdWrapper;
import com.lannevel.union.sdk.install.AppInstallTracker;
import com.lannevel.union.sdk.utils.UnionActivityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest {

    @Test
    public void activityUtilsFollowsTheResumedActivity() {
        Activity first = TestSupport.start();
        assertSame(first, UnionActivityUtils.getInstance().getCurrentActivity());
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertSame(second.get(), UnionActivityUtils.getInstance().getCurrentActivity());
        second.pause().stop().destroy();
        // Destroying the tracked activity leaves null, not the first activity, because the first
        // was never resumed again.
        assertNull(UnionActivityUtils.getInstance().getCurrentActivity());
    }

    @Test
    public void installIsReportedOnceForTheTrackedPackage() {
        TestSupport.start();
        AdInfo info = new AdInfo();
        info.source = "tt";
        info.requestId = "r1";
        AppInstallTracker.trackInstall("com.example.game", info);

        // Only the tracked package counts: the other package is ignored, and a second broadcast
        // for the same package adds no second event.
        sendPackageAdded("com.example.other");
        sendPackageAdded("com.example.game");
        sendPackageAdded("com.example.game");

        assertEquals(1, TestSupport.events().size());
        assertTrue(TestSupport.events().get(0).startsWith("install source=tt"));
    }

    private static void sendPackageAdded(String pkg) {
        // A package: URI in ACTION_PACKAGE_ADDED carries the package name; idling the main looper
        // delivers the broadcast before the events are read.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
        TestSupport.idle();
    }

    @Test
    public void splashPkgNameOnlyWhenWellFormed() {
        AdInfo info = new AdInfo();
        info.source = "tt";
        info.pkgName = "com.example.game";
        SplashAdWrapper wrapper = new SplashAdWrapper("tt");
        wrapper.setAdInfo(info);
        assertEquals("com.example.game", wrapper.getPkgName());
        // A name with spaces fails the package pattern, and a null source fails even with a good
        // name; in both cases getPkgName returns null.
        info.pkgName = "not a package";
        assertNull(wrapper.getPkgName());
        info.pkgName = "com.example.game";
        info.source = null;
        assertNull(wrapper.getPkgName());
    }

    @Test
    public void splashValidityFollowsValidDuration() {
        SplashAdWrapper wrapper = new SplashAdWrapper("tt");
        // Valid with no AdInfo; a 1 ms window has run out after 5 ms of sleep; a validDurationMs
        // of 0 makes it valid again.
        assertTrue(wrapper.isValid());
        AdInfo info = new AdInfo();
        info.validDurationMs = 1;
        wrapper.setAdInfo(info);
        sleep(5);
        assertFalse(wrapper.isValid());
        info.validDurationMs = 0;
        assertTrue(wrapper.isValid());
    }

    @Test
    public void drawValidityFollowsValidDuration() {
        AdInfo info = new AdInfo();
        // The draw ad reads the same AdInfo object, so a validDurationMs set after construction
        // still takes effect.
        DrawVideoAdImpl ad = new DrawVideoAdImpl((LiquidDrawVideoAd) null, info, null);
        assertTrue(ad.isValid());
        info.validDurationMs = 1;
        sleep(5);
        assertFalse(ad.isValid());
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
