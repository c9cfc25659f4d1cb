/** Stand-in for the gdt (Tencent) ad SDK's SplashAD: not the real SDK; loads and shows locally. */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class SplashAD {

    private static final long EXPIRE_MS = 30 * 60 * 1000L;
    private static final long SHOW_MS = 5000L;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean loaded;
    private long expireTimestamp;
    private boolean shown;

    /**
     * fetchDelay is stored but never read in this stub, unlike the real SDK, which uses it as the
     * time limit for fetching the ad.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAdOnly() {
        final AdError error = checkRequest();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    if (listener != null) {
                        listener.onNoAD(error);
                    }
                    return;
                }
                loaded = true;
                expireTimestamp = System.currentTimeMillis() + EXPIRE_MS;
                if (listener != null) {
                    listener.onADLoaded(expireTimestamp);
                }
            }
        });
    }

    public void showAd(ViewGroup container) {
        if (shown) {
            return;
        }
        shown = true;
        FrameLayout view = new FrameLayout(context);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onADClicked();
                }
            }
        });
        if (container != null) {
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (listener != null) {
            listener.onADPresent();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onADDismissed();
                }
            }
        }, SHOW_MS);
    }

    public boolean isValid() {
        return loaded && System.currentTimeMillis() < expireTimestamp;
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
