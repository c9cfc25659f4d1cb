/*
 * Turns ad events into single log lines. Each public method names an event and passes to report
 * either an AdInfo, or, for show_error and video_error, the position, channel, code and message as
 * extra text. report builds the line and writes it at info level.
 */
package com.lannevel.union.sdk.report;

import android.util.Log;

import com.lannevel.union.sdk.ad.AdInfo;

/**
 * Reports ad events. The report server is not part of this library: each event is written as one
 * log line under the tag AdEventTracker.
 */
public final class AdEventTracker {

    private static final String TAG = "AdEventTracker";

    private AdEventTracker() {
    }

    private static void report(String event, AdInfo adInfo, String extra) {
        // The event name starts the line. The AdInfo fields follow only when adInfo is non-null,
        // and the extra text follows only when extra is non-null, each part separated by one
        // space. For example, a click with source "gdt" gives "click source=gdt adId=… posId=…
        // requestId=… cpm=…". Null fields inside AdInfo print as "null".
        StringBuilder sb = new StringBuilder(event);
        if (adInfo != null) {
            sb.append(" source=").append(adInfo.source)
                    .append(" adId=").append(adInfo.adId)
                    .append(" posId=").append(adInfo.posId)
                    .append(" requestId=").append(adInfo.requestId)
                    .append(" cpm=").append(adInfo.cpm);
        }
        if (extra != null) {
            sb.append(' ').append(extra);
        }
        Log.i(TAG, sb.toString());
    }

    public static void trackRender(AdInfo adInfo) {
        report("render", adInfo, null);
    }

    public static void onAdShow(AdInfo adInfo) {
        report("show", adInfo, null);
    }

    public static void onAdExpose(AdInfo adInfo) {
        report("expose", adInfo, null);
    }

    public static void onAdClick(AdInfo adInfo) {
        report("click", adInfo, null);
    }

    public static void trackSkip(AdInfo adInfo) {
        report("skip", adInfo, null);
    }

    public static void trackTimeOver(AdInfo adInfo) {
        report("time_over", adInfo, null);
    }

    public static void trackShowError(String posId, String channel, int code, String message) {
        // No AdInfo is passed, so the line is the event plus extra, e.g. code 5 and message
        // "timeout" give "show_error posId=p channel=gdt code=5 msg=timeout".
        report("show_error", null, "posId=" + posId + " channel=" + channel + " code=" + code + " msg=" + message);
    }

    public static void trackTaskStart(AdInfo adInfo) {
        report("task_start", adInfo, null);
    }

    public static void onVideoPause(AdInfo adInfo, long playedMs) {
        // playedMs is appended after the AdInfo fields as "playedMs=" followed by the value.
        report("video_pause", adInfo, "playedMs=" + playedMs);
    }

    public static void onVideoComplete(AdInfo adInfo) {
        report("video_complete", adInfo, null);
    }

    public static void onVideoError(String posId, String channel, int code, String message) {
        report("video_error", null, "posId=" + posId + " channel=" + channel + " code=" + code + " msg=" + message);
    }

    public static void onDownloadStart(AdInfo adInfo) {
        report("download_start", adInfo, null);
    }

    public static void onDownloadFinish(AdInfo adInfo) {
        report("download_finish", adInfo, null);
    }

    public static void onInstalled(AdInfo adInfo) {
        report("install", adInfo, null);
    }
}
