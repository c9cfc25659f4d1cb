/*
 * Robolectric tests of the task reward a gdt feed ad grants for exposure time. A label on the feed
 * view states the task. Once the slot's minimum view duration of unpaused time has passed, the
 * TaskRewardListener gets onTaskRewardCompleted; if the ad is destroyed first it gets
 * onTaskRewardNotCompleted with the remaining ms. listener() records each call as done: or not:
 * plus its JSON, so tests count results and parse the JSON after the prefix. Time is moved only
 * through the main looper clock via TestSupport.advance.
 */
package com.lannevel.union.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.R;
import com.lannevel.union.sdk.TestSupport;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.adapter.FeedAdHandler;
import com.lannevel.union.sdk.loader.LoadSupport;
import com.lannevel.union.sdk.loader.SplashRenderer;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedAdTaskRewardTest {

    /**
     * Filled by listener(); JUnit makes a new instance per test method, and the task-name loop
     * clears it per case.
     */
    private final List<String> results = new ArrayList<>();
    private Activity activity;

    @Test
    public void browseTaskIsGrantedAfterTheSlotDurationOfExposure() throws Exception {
        activity = TestSupport.start();
        UnionFeedAd ad = load(slot(5101L, 15_000, "5"));
        ad.setTaskRewardListener(listener());
        View view = show(ad);
        TextView label = view.findViewById(R.id.feed_reward);
        assertEquals(View.VISIBLE, label.getVisibility());
        // The label is built from the 15000 ms slot duration, shown as 15 seconds, and the reward
        // value 5.
        assertEquals("浏览15秒可获取最高5红包奖励", label.getText().toString());

        // 14999 ms of exposure grants nothing; 1 ms more reaches 15000 and grants exactly once.
        TestSupport.advance(14_999);
        assertTrue(results.isEmpty());
        TestSupport.advance(1);
        assertEquals(1, results.size());
        assertTrue(results.get(0).startsWith("done:"));
        JSONObject json = new JSONObject(results.get(0).substring(5));
        assertEquals(ad.getAdInfo().requestId, json.getString("requestId"));
        // unitId is the one slot() registers for gdt; a browse task reports action 3 with its
        // name.
        assertEquals("gdt-unit", json.getString("unitId"));
        assertEquals("3", json.getString("taskAction"));
        assertEquals("浏览", json.getString("taskActionName"));
        assertTrue(TestSupport.events().toString().contains("task_start source=gdt"));
        ad.destroy();
        // Destroying after the grant adds no not-completed report.
        assertEquals(1, results.size());
    }

    @Test
    public void taskActionFollowsTheExtrasTaskName() throws Exception {
        activity = TestSupport.start();
        // Each row: the extras task name (null for none), the expected taskAction, the reported
        // name and the label text. null keeps the default action 3 and name.
        String[][] cases = {
                {null, "3", "浏览", "浏览10秒可获取最高红包奖励"},
                {"下载应用", "1", "下载应用", "完成任务最高红包奖励"},
                {"安装应用", "2", "安装应用", "完成任务最高红包奖励"},
                {"下载并安装", "1", "下载并安装", "完成任务最高红包奖励"},
                {"观看短剧", "3", "观看短剧", "观看10秒可获取最高红包奖励"},
        };
        for (String[] c : cases) {
            results.clear();
            // Each case loads a fresh ad on slot 5102, whose duration of 0 makes 10000 ms enough
            // for action 3.
            UnionFeedAd ad = loadWithTaskName(slot(5102L, 0, null), c[0]);
            ad.setTaskRewardListener(listener());
            View view = show(ad);
            assertEquals(c[3], ((TextView) view.findViewById(R.id.feed_reward)).getText().toString());
            TestSupport.advance(10_000);
            ad.destroy();
            // Only a browse task completes on time; the others are still owed when destroyed.
            assertEquals(1, results.size());
            // done: for action 3, not: for the others; the JSON starts at the first brace either
            // way.
            assertTrue(results.get(0).startsWith("3".equals(c[1]) ? "done:{" : "not:{"));
            JSONObject json = new JSONObject(results.get(0).substring(results.get(0).indexOf('{')));
            assertEquals(c[1], json.getString("taskAction"));
            assertEquals(c[2], json.getString("taskActionName"));
        }
    }

    @Test
    public void destroyBeforeTheTimeReportsTheRemainingActiveMs() throws Exception {
        activity = TestSupport.start();
        // A slot duration of 0 falls back to 10 seconds; time spent paused does not count.
        UnionFeedAd ad = load(slot(5103L, 0, null));
        ad.setTaskRewardListener(listener());
        View view = show(ad);
        assertEquals("浏览10秒可获取最高红包奖励", ((TextView) view.findViewById(R.id.feed_reward)).getText().toString());
        // 3000 ms active, 5000 ms paused and not counted, then 1000 ms active: 4000 of the 10000
        // ms used, so 6000 remain.
        TestSupport.advance(3_000);
        ad.pause();
        TestSupport.advance(5_000);
        ad.resume();
        TestSupport.advance(1_000);
        ad.destroy();
        assertEquals(1, results.size());
        // substring(4) drops the not: prefix.
        JSONObject json = new JSONObject(results.get(0).substring(4));
        assertEquals(6_000, json.getLong("remainingMs"));
        assertEquals("NOT_COMPLETED", json.getString("reason"));
        assertEquals(ad.getAdInfo().requestId, json.getString("requestId"));
    }

    @Test
    public void timeUpWhilePausedIsGrantedOnResume() {
        activity = TestSupport.start();
        UnionFeedAd ad = load(slot(5104L, 2_000, null));
        ad.setTaskRewardListener(listener());
        show(ad);
        TestSupport.advance(1_000);
        ad.pause();
        TestSupport.advance(5_000);
        // Nothing while paused, though 6000 ms have passed since the show; the grant comes inside
        // resume() itself, with no advance.
        assertTrue(results.isEmpty());
        ad.resume();
        assertEquals(1, results.size());
        assertTrue(results.get(0).startsWith("done:"));
        ad.destroy();
        assertEquals(1, results.size());
    }

    /**
     * setAdUnitId registers gdt-unit for gdt under this slot id, which the reward JSON reports as
     * unitId.
     */
    private static UnionAdSlot slot(long slotId, long durationMs, String rewardValue) {
        UnionAdSlot slot = new UnionAdSlot();
        slot.setSlotId(slotId);
        slot.setSlotType(1);
        slot.setTaskMinRewardViewDurationMs(durationMs);
        slot.setTaskRewardValue(rewardValue);
        AdTool.getAdTool().getAdxManager().setAdUnitId(slotId, "gdt", "gdt-unit");
        return slot;
    }

    /** A gdt native feed ad loaded the host app's way (FeedAdHandler picks gdt for any place but "tt"). */
    private static UnionFeedAd load(UnionAdSlot slot) {
        // FeedAdHandler delivers through onLoad once idle() runs; out.get(0) throws if nothing
        // loaded.
        final List<UnionFeedAd> out = new ArrayList<>();
        new FeedAdHandler(slot, new UnionFeedAd.UnionFeedAdListener() {
            @Override
            public void onLoad(List<UnionFeedAd> ads) {
                out.addAll(ads);
            }

            @Override
            public void onError(int code, String message) {
            }
        }).loadAd("feed");
        TestSupport.idle();
        return out.get(0);
    }

    /**
     * The loaded ad keeps its gdt data private, so an ad whose server extras carry a task name is
     * loaded and wrapped here as SplashRenderer.loadFeedAd does it.
     */
    private static UnionFeedAd loadWithTaskName(final UnionAdSlot slot, final String taskName) {
        slot.setAppId("gdt-app");
        slot.setUnitId("gdt-unit");
        final List<UnionFeedAd> out = new ArrayList<>();
        new NativeUnifiedAD(SplashRenderer.init(slot), slot.getUnitId(), new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                if (taskName != null) {
                    // Only the task_action_name extra is set, and only when a name is given; a
                    // null name leaves the extras as loaded.
                    ads.get(0).setExtraInfo(Collections.<String, Object>singletonMap("task_action_name", taskName));
                }
                out.add(new FeedAdImpl(ads.get(0), LoadSupport.newAdInfo(slot, "gdt"), slot));
            }

            @Override
            public void onNoAD(AdError error) {
            }
        }).loadData(1);
        TestSupport.idle();
        return out.get(0);
    }

    /**
     * Attaching to the content view and idling starts the exposure the reward clock counts.
     */
    private View show(UnionFeedAd ad) {
        View view = ad.getFeedView();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        TestSupport.idle();
        return view;
    }

    private UnionFeedAd.TaskRewardListener listener() {
        return new UnionFeedAd.TaskRewardListener() {
            @Override
            public void onTaskRewardCompleted(String json) {
                // The prefixes let tests tell the two callbacks apart and strip them before
                // parsing the JSON.
                results.add("done:" + json);
            }

            @Override
            public void onTaskRewardNotCompleted(String json) {
                results.add("not:" + json);
            }
        };
    }
}
