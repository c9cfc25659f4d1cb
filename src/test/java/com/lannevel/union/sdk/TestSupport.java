package com.lannevel.union.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lannevel.union.sdk.utils.ExecutorServiceFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** What the tests share: the SDK started as a host app starts it, and the main looper driven by hand. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the SDK with an app id for every channel and returns a resumed activity. */
    public static Activity start() {
        Map<String, String> appIds = new HashMap<>();
        for (String channel : new String[]{"gdt", "tt", "ks", "ssp", "noah", "smb"}) {
            appIds.put(channel, channel + "-app");
        }
        AdUnionTool.getAdTool().init(RuntimeEnvironment.getApplication(), appIds);
        ShadowLog.clear();
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the clock on and runs what became due. */
    public static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs the interstitial waterfall's pool set-up and the main-thread loads it posts, until both
     * are quiet. Each round fills all six pool threads with tasks that meet at a barrier, so every
     * task submitted before them has ended by the time the barrier opens.
     */
    public static void drainPool() throws Exception {
        ExecutorService pool = ExecutorServiceFactory.getThreadPool(6);
        boolean ran;
        do {
            CyclicBarrier barrier = new CyclicBarrier(7);
            for (int i = 0; i < 6; i++) {
                pool.submit(() -> barrier.await());
            }
            barrier.await(10, TimeUnit.SECONDS);
            ran = !shadowOf(Looper.getMainLooper()).isIdle();
            idle();
        } while (ran);
    }

    /** The AdEventTracker lines logged since start(). */
    public static List<String> events() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdEventTracker")) {
            lines.add(item.msg);
        }
        return lines;
    }
}
