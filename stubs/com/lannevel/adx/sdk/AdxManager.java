/**
 * Stand-in for the lannevel adx SDK's AdxManager: not the real SDK; holds the settings the server
 * would send (set by the caller) and loads draw video ads locally.
 */
package com.lannevel.adx.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lannevel.adx.sdk.entity.AdSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdxManager {

    static final int ERROR_NO_UNIT_ID = 3001;
    static final int ERROR_NOT_INITED = 3002;

    public interface DrawVideoAdListener {
        void onLoad(LiquidDrawVideoAd ad);

        void onError(int code, String message);
    }

    private final Map<String, String> unitIds = new HashMap<>();
    private final Map<String, Integer> slotTypes = new HashMap<>();
    private final Map<Long, List<AdSetting.Data.As.Wf.So>> drawWaterfalls = new HashMap<>();

    AdxManager() {
    }

    private static String key(Long slotId, String channel) {
        return slotId + "/" + channel;
    }

    public void setAdUnitId(Long slotId, String channel, String unitId) {
        unitIds.put(key(slotId, channel), unitId);
    }

    /** The unit id set for this slot and channel, or null. */
    public String getAdUnitId(Long slotId, String channel) {
        return unitIds.get(key(slotId, channel));
    }

    public void setSlotType(Long slotId, String channel, int slotType) {
        slotTypes.put(key(slotId, channel), slotType);
    }

    /** The slot type set for this slot and channel, or 0. */
    public int getSlotType(Long slotId, String channel) {
        Integer type = slotTypes.get(key(slotId, channel));
        return type == null ? 0 : type;
    }

    public void setDrawWaterfall(Long slotId, List<AdSetting.Data.As.Wf.So> entries) {
        if (entries == null) {
            drawWaterfalls.remove(slotId);
        } else {
            drawWaterfalls.put(slotId, new ArrayList<>(entries));
        }
    }

    /** A new mutable copy of the waterfall set for this slot; empty when none was set. */
    public List<AdSetting.Data.As.Wf.So> getDrawWaterfall(Long slotId) {
        List<AdSetting.Data.As.Wf.So> entries = drawWaterfalls.get(slotId);
        return entries == null ? new ArrayList<AdSetting.Data.As.Wf.So>() : new ArrayList<>(entries);
    }

    public void loadDrawVideoAd(final String unitId, final DrawVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                Context context = AdTool.getAdTool().getContext();
                if (unitId == null || unitId.isEmpty()) {
                    listener.onError(ERROR_NO_UNIT_ID, "unit id is empty");
                } else if (context == null) {
                    listener.onError(ERROR_NOT_INITED, "AdTool.init was not called");
                } else {
                    listener.onLoad(new LiquidDrawVideoAd(context, unitId));
                }
            }
        });
    }
}
