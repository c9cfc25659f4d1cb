/** Stand-in for the gdt (Tencent) ad SDK's UnifiedInterstitialAD: not the real SDK; loads and shows locally. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {

    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private FrameLayout view;
    private boolean shown;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        final AdError error = checkRequest();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (error != null) {
                    listener.onNoAD(error);
                } else {
                    listener.onADReceive();
                }
            }
        });
    }

    /**
     * This stub never calls onADClosed and the added view stays in the activity, whereas the real
     * interstitial reports onADClosed when the user closes it.
     */
    public void show(Activity activity) {
        if (shown || activity == null) {
            return;
        }
        shown = true;
        Context context = this.activity != null ? this.activity : activity;
        view = new FrameLayout(context);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onADClicked();
                }
            }
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onADExposure();
        }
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
