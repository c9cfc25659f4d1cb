/*
 * Tracks the host app's front activity through lifecycle callbacks. Each resume replaces the weak
 * reference, and destroying that same activity clears it. getCurrentActivity therefore returns the
 * last resumed activity that is not yet destroyed, or null. The callbacks only run once the single
 * instance is registered with the Application.
 */
package com.lannevel.union.sdk.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows the host app's activities so that ads can be shown on the one in front.
 */
public final class UnionActivityUtils implements Application.ActivityLifecycleCallbacks {

    private static final UnionActivityUtils INSTANCE = new UnionActivityUtils();

    /**
     * Weak, so tracking an activity never keeps it from being collected, and get() can return
     * null.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);

    private UnionActivityUtils() {
    }

    public static UnionActivityUtils getInstance() {
        return INSTANCE;
    }

    /** The last resumed activity, while it is still alive; otherwise null. */
    public Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Identity check: destroying a background activity leaves the tracked front activity in
        // place.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
