/*
 * Caches fixed-size thread pools by size: the first request for a size creates its pool, and every
 * later request for that size gets the same pool.
 */
package com.lannevel.union.sdk.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared thread pools, one for each size asked for.
 */
public final class ExecutorServiceFactory {

    private static final Map<Integer, ExecutorService> POOLS = new HashMap<>();

    private ExecutorServiceFactory() {
    }

    /**
     * Synchronized, so two concurrent first requests for one size cannot create two pools.
     */
    public static synchronized ExecutorService getThreadPool(int size) {
        ExecutorService pool = POOLS.get(size);
        if (pool == null) {
            pool = Executors.newFixedThreadPool(size);
            POOLS.put(size, pool);
        }
        return pool;
    }
}
