/*
 * Counts splash shows per request id in a static concurrent map of atomic counters, so increments
 * from several threads are not lost.
 */
package com.lannevel.union.sdk.stats;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts how often the splash ad of each request was shown.
 */
public final class SplashShowTracker {

    private static final Map<String, AtomicInteger> SHOWS = new ConcurrentHashMap<>();

    private SplashShowTracker() {
    }

    public static void onSplashShown(String requestId) {
        // String.valueOf turns a null id into "null", so null ids share one counter instead of
        // failing as map keys; a counter is created on the first show.
        SHOWS.computeIfAbsent(String.valueOf(requestId), k -> new AtomicInteger()).incrementAndGet();
    }

    public static int getShowCount(String requestId) {
        AtomicInteger count = SHOWS.get(String.valueOf(requestId));
        // An id that has never been shown reads as 0.
        return count == null ? 0 : count.get();
    }
}
