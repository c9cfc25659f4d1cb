/*
 * Derives a reward task for a native ad from its extra info, shows the reward prompt text and
 * reports whether the task was completed. The constructor turns the task_action_name entry into an
 * action code, a display name and a download-and-install flag, and fixes the required view
 * duration. For browse tasks, scheduleCompletion posts a main-thread check that reports completion
 * after durationMs if the handler is active at that moment. notifyRewardCompleted runs once, and
 * after it notifyRewardNotCompleted stays silent. Apart from completed and pendingCheck, the
 * mutable timing and state fields are not written here beyond their initial values.
 */
package com.lannevel.union.sdk.ad;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.report.AdEventTracker;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.Map;

import org.json.JSONObject;

/**
 * 信息流广告任务奖励处理器。
 * 解析广告任务行为（浏览/下载/安装），管理曝光计时、奖励文本展示与完成回调。
 */
final class RewardTaskHandler {

    final NativeUnifiedADData nativeAdData;
    final String requestId;
    /**
     * Action code: "1" when the name mentions 下载, "2" when it mentions only 安装, otherwise "3" for
     * browsing.
     */
    final String taskAction;
    /**
     * The raw task_action_name value, or 浏览 when the extra info has none.
     */
    final String taskActionName;
    final long durationMs;
    final boolean hasTaskAction;
    final UnionAdSlot adSlot;

    private final UnionFeedAd.TaskRewardListener rewardListener;
    private final AdInfo taskInfo;
    /**
     * True only when the name contains both 下载 and 安装.
     */
    private final boolean downloadAndInstall;

    /**
     * Target of refreshRewardLabel; while it is null the label is not updated.
     */
    TextView rewardTextView;
    long startTime;
    /**
     * Subtracted from durationMs to report remainingMs when the task is not completed.
     */
    long elapsedMs;
    boolean started;
    boolean paused = false;
    /**
     * Read by checkRunnable: while false, a due check sets pendingCheck instead of completing.
     */
    boolean active = true;
    /**
     * Set once by notifyRewardCompleted; it then blocks further completion and not-completed
     * callbacks.
     */
    boolean completed;
    /**
     * Set when the timed check fell due while inactive; this class never clears it.
     */
    boolean pendingCheck = false;

    /**
     * Bound to the main looper, so checkRunnable and the listener call it may make run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            // Only browse tasks (action 3) complete by this timer; download and install tasks are
            // never completed here.
            if (hasTaskAction && !completed && "3".equals(taskAction)) {
                if (active) {
                    notifyRewardCompleted();
                } else {
                    pendingCheck = true;
                }
            }
        }
    };

    RewardTaskHandler(NativeUnifiedADData nativeADData, UnionAdSlot adSlot,
            UnionFeedAd.TaskRewardListener listener, AdInfo adInfo) {

        this.nativeAdData = nativeADData;
        this.adSlot = adSlot;
        this.rewardListener = listener;
        this.taskInfo = adInfo;
        this.requestId = adInfo == null ? "" : adInfo.requestId;

        // Missing ad data or a missing key yields an empty name, which takes the browse default
        // below.
        Map<String, Object> extraInfo = nativeADData == null ? null : nativeADData.getExtraInfo();
        String rawTaskActionName = getExtraString(extraInfo, "task_action_name", "");

        String action = "3";
        String actionLabel = "浏览";
        boolean downloadFlag = false;
        TaskActionInfo info;

        // Both keywords are checked first because a name containing both also contains 下载 alone;
        // for example 下载并安装 gives action 1 with downloadFlag true, while 安装应用 gives action 2.
        if (!TextUtils.isEmpty(rawTaskActionName)) {
            if (rawTaskActionName.contains("下载") && rawTaskActionName.contains("安装")) {
                action = "1";
                downloadFlag = true;
            } else if (rawTaskActionName.contains("下载")) {
                action = "1";
            } else if (rawTaskActionName.contains("安装")) {
                action = "2";
            }
        } else {
            // An absent name becomes 浏览, so the label and isBrowseAction treat the task as
            // browsing.
            rawTaskActionName = "浏览";
        }

        if (TextUtils.isEmpty(rawTaskActionName)) {
            if ("1".equals(action)) {
                actionLabel = "下载/浏览";
            } else if ("2".equals(action)) {
                actionLabel = "安装";
            }
        } else {
            actionLabel = rawTaskActionName;
        }
        info = new TaskActionInfo(action, actionLabel, downloadFlag);

        this.taskAction = info.taskAction;
        this.taskActionName = info.taskActionName;
        this.downloadAndInstall = info.downloadAndInstall;
        this.hasTaskAction = !"0".equals(this.taskAction);

        // The slot value is already in milliseconds. No slot, zero or a negative value falls back
        // to 10000 ms.
        long slotDurationMs = adSlot == null ? 0L : adSlot.getTaskMinRewardViewDurationMs();
        this.durationMs = slotDurationMs > 0L ? slotDurationMs : 10 * 1000L;
    }

    /**
     * Builds text such as 观看10秒可获取最高0.5红包奖励 for a 观看短剧 task with a 10000 ms duration and reward
     * value 0.5; non-browse tasks get 完成任务最高 followed by the reward part instead.
     */
    final void refreshRewardLabel() {
        if (rewardTextView == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        String actionVerb;
        String label;
        if (isBrowseAction()) {
            long durationSec = getDurationSeconds();
            if (taskActionName != null) {
                if (taskActionName.contains("试玩小游戏")) {
                    actionVerb = "试玩";
                } else if (taskActionName.contains("观看短剧") || taskActionName.contains("观看直播")) {
                    actionVerb = "观看";
                } else {
                    actionVerb = "浏览";
                }
                label = actionVerb + durationSec + "秒可获取最高";
            } else {
                label = "浏览" + durationSec + "秒可获取最高";
            }
        } else {
            label = "完成任务最高";
        }
        sb.append(label);
        String rewardValue = adSlot == null ? "" : adSlot.getTaskRewardValue();
        // Without a reward value only 红包奖励 is appended, giving for example 浏览10秒可获取最高红包奖励.
        sb.append(!TextUtils.isEmpty(rewardValue) ? rewardValue + "红包奖励" : "红包奖励");
        if (sb.length() > 0) {
            rewardTextView.setText(sb.toString());
        }
    }

    /**
     * Sets completed before anything else, so a second call or the scheduled check does nothing,
     * even when no listener is registered.
     */
    final void notifyRewardCompleted() {
        if (completed) {
            return;
        }
        completed = true;
        cancelPendingCheck();
        if (rewardListener == null) {
            return;
        }
        // The task-start event is tracked only when a listener is present.
        AdEventTracker.trackTaskStart(taskInfo);
        String json;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("requestId", requestId);
            jsonObject.put("cpm", taskInfo == null ? "" : taskInfo.cpm);
            jsonObject.put("unitId", taskInfo == null ? "" : taskInfo.adId);
            jsonObject.put("taskAction", taskAction);
            jsonObject.put("taskActionName", taskActionName);
            json = jsonObject.toString();
        } catch (Exception e) {
            json = "{\"requestId\":\"" + requestId + "\"}";
        }
        rewardListener.onTaskRewardCompleted(json);
    }

    /**
     * Reports the time left: durationMs 10000 and elapsedMs 4000 give remainingMs 6000, and
     * elapsedMs above durationMs clamps to 0. An empty reason is sent as NOT_COMPLETED.
     */
    final void notifyRewardNotCompleted(String reason) {
        if (rewardListener == null || completed) {
            return;
        }
        long remainingMs;
        try {
            remainingMs = Math.max(0L, durationMs - elapsedMs);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("requestId", requestId);
            jsonObject.put("taskAction", taskAction);
            jsonObject.put("taskActionName", taskActionName);
            jsonObject.put("remainingMs", remainingMs);
            jsonObject.put("reason", TextUtils.isEmpty(reason) ? "NOT_COMPLETED" : reason);
            rewardListener.onTaskRewardNotCompleted(jsonObject.toString());
        } catch (Exception e) {
            rewardListener.onTaskRewardNotCompleted("{\"requestId\":\"" + requestId + "\"}");
        }
    }

    /**
     * Removes any earlier post first, so at most one check is queued. It then waits the full
     * durationMs regardless of elapsedMs, so calling it again restarts the wait.
     */
    final void scheduleCompletion() {
        cancelPendingCheck();
        handler.postDelayed(checkRunnable, durationMs);
    }

    /**
     * Decides from the name, not from taskAction: an empty name, or one without 下载 and 安装, counts
     * as browsing.
     */
    final boolean isBrowseAction() {
        if (TextUtils.isEmpty(taskActionName)) {
            return true;
        }
        return !taskActionName.contains("下载") && !taskActionName.contains("安装");
    }

    // 时长向上取整为秒，至少 1 秒
    final long getDurationSeconds() {
        // Example: 10500 ms gives 11 seconds.
        return Math.max(1L, (long) Math.ceil(durationMs / 1000.0));
    }

    /**
     * Also called from notifyRewardCompleted, so no check stays queued after completion.
     */
    final void cancelPendingCheck() {
        handler.removeCallbacks(checkRunnable);
    }

    /**
     * Non-null values are stringified, so an Integer 5 comes back as "5". A null map, an empty
     * key, or an absent or null value gives defaultValue.
     */
    static String getExtraString(Map<String, Object> extraInfo, String key, String defaultValue) {
        if (extraInfo == null || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        Object value = extraInfo.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    /**
     * Holds the three values the constructor derives before copying them into the final fields.
     */
    static final class TaskActionInfo {
        final String taskAction;
        final String taskActionName;
        final boolean downloadAndInstall;

        TaskActionInfo(String taskAction, String taskActionName, boolean downloadAndInstall) {
            this.taskAction = taskAction;
            this.taskActionName = taskActionName;
            this.downloadAndInstall = downloadAndInstall;
        }
    }
}
