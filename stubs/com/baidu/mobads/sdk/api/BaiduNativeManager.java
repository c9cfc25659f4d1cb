/** Stand-in for the Baidu (ssp) ad SDK's BaiduNativeManager: not the real SDK; builds one express ad locally. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {

    private final Context context;
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message);
    }

    public void loadExpressAd(final ExpressAdListener l) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int code = BDAdConfig.checkRequest(adPlaceId);
                if (code != 0) {
                    l.onNativeFail(code, BDAdConfig.messageFor(code));
                    return;
                }
                // Always exactly one ad, and it is never empty, whereas the real manager's result
                // depends on what its ad server fills.
                List<ExpressResponse> ads = new ArrayList<ExpressResponse>();
                ads.add(new ExpressResponse(context));
                l.onNativeLoad(ads);
            }
        });
    }
}
