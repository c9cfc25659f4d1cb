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
import java.util.concurrent.ThreadPoolExecutor;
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
     * are quiet.
     */
    public static void drainPool() throws Exception {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ExecutorServiceFactory.getThreadPool(6);
        do {
            Thread.sleep(5);
            idle();
        } while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty() || !shadowOf(Looper.getMainLooper()).isIdle());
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
