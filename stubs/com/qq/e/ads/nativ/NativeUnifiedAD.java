/** Stand-in for the gdt (Tencent) ad SDK's NativeUnifiedAD: not the real SDK; loads native ads locally. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {

    private final Context context;
    private final String posId;
    private final NativeADUnifiedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * This stub always delivers exactly adCount blank ads with no request, whereas the real SDK
     * asks the server and can return fewer or none.
     */
    public void loadData(int count) {
        final AdError error = checkRequest();
        final int adCount = count > 0 ? count : 1;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (error != null) {
                    listener.onNoAD(error);
                    return;
                }
                List<NativeUnifiedADData> ads = new ArrayList<NativeUnifiedADData>();
                for (int i = 0; i < adCount; i++) {
                    ads.add(new NativeUnifiedADData());
                }
                listener.onADLoaded(ads);
            }
        });
    }

    private AdError checkRequest() {
        if (posId == null || posId.isEmpty()) {
            return new AdError(4001, "posId is null or empty");
        }
        if (!GDTAdSdk.isInitialized()) {
            return new AdError(4002, "GDTAdSdk.init was not called with an app id");
        }
        return null;
    }
}
