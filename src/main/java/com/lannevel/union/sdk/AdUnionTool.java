package com.lannevel.union.sdk;

import android.app.Application;
import android.content.Context;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.utils.UnionActivityUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's entry point. A host app calls init once, before loading any ad.
 */
public final class AdUnionTool {

    private static final AdUnionTool INSTANCE = new AdUnionTool();

    private Context context;
    private final Map<String, String> appIds = new HashMap<>();

    private AdUnionTool() {
    }

    public static AdUnionTool getAdTool() {
        return INSTANCE;
    }

    /**
     * Keeps the application context and each channel's app id ("gdt", "tt", "ks", "ssp", "noah",
     * "smb"), follows the app's activities and starts the adx SDK.
     */
    public void init(Context context, Map<String, String> appIdByChannel) {
        this.context = context.getApplicationContext();
        appIds.putAll(appIdByChannel);
        ((Application) this.context).registerActivityLifecycleCallbacks(UnionActivityUtils.getInstance());
        AdTool.getAdTool().init(this.context);
    }

    public Context getContext() {
        return context;
    }

    public String getAppId(String channel) {
        return appIds.get(channel);
    }
}
