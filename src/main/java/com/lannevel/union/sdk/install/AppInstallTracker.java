package com.lannevel.union.sdk.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.ad.AdInfo;
import com.lannevel.union.sdk.report.AdEventTracker;

/**
 * Watches for the install of an app whose download an ad started.
 */
public final class AppInstallTracker {

    private AppInstallTracker() {
    }

    /**
     * Waits for the package to be added, reports the install once and stops listening.
     */
    public static void trackInstall(final String pkgName, final AdInfo adInfo) {
        final Context context = AdUnionTool.getAdTool().getContext();
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return;
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (intent.getData() != null && pkgName.equals(intent.getData().getSchemeSpecificPart())) {
                    context.unregisterReceiver(this);
                    AdEventTracker.onInstalled(adInfo);
                }
            }
        }, filter);
    }
}
