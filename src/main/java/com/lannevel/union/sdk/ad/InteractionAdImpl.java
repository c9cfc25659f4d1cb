/*
 * Wraps one interstitial from one network behind UnionInteractionAd. Each constructor sets the
 * source tag and one ad field, and show passes the activity to that network's own show call. Apart
 * from that, the class only holds the ad and its AdInfo.
 */
package com.lannevel.union.sdk.ad;

import android.app.Activity;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * Wraps one interstitial ad from a single source ("gdt", "ssp", "tt", "ks"). Its loader has set the
 * network's listener, which reports show and click to AdEventTracker.
 */
public final class InteractionAdImpl implements UnionInteractionAd {
    /**
     * Fixed by the constructor; show branches on it.
     */
    private String source;
    private UnifiedInterstitialAD gdtAd;
    private ExpressInterstitialAd bdAd;
    private TTNativeExpressAd ttAd;
    private KsInterstitialAd ksAd;
    AdInfo adInfo;

    public InteractionAdImpl(UnifiedInterstitialAD interstitialAd, AdInfo adInfo) {
        this.source = "gdt";
        this.gdtAd = interstitialAd;
        this.adInfo = adInfo;
    }

    public InteractionAdImpl(ExpressInterstitialAd interstitialAd, AdInfo adInfo) {
        this.source = "ssp";
        this.bdAd = interstitialAd;
        this.adInfo = adInfo;
    }

    public InteractionAdImpl(TTNativeExpressAd interstitialAd, AdInfo adInfo) {
        this.source = "tt";
        this.ttAd = interstitialAd;
        this.adInfo = adInfo;
    }

    public InteractionAdImpl(KsInterstitialAd interstitialAd, AdInfo adInfo) {
        this.source = "ks";
        this.ksAd = interstitialAd;
        this.adInfo = adInfo;
    }

    @Override
    public final String getSource() {
        return source;
    }

    @Override
    public final AdInfo getAdInfo() {
        return adInfo;
    }

    @Override
    public final void show(Activity activity) {
        // Both the tag and the matching field are checked, so a wrapper built with a null ad does
        // nothing and reports no error. tt interstitials are express ads shown with
        // showInteractionExpressAd; ks ads are shown with showInterstitialAd.
        if ("gdt".equals(source) && gdtAd != null) {
            gdtAd.show(activity);
        } else if ("ssp".equals(source) && bdAd != null) {
            bdAd.show(activity);
        } else if ("tt".equals(source) && ttAd != null) {
            ttAd.showInteractionExpressAd(activity);
        } else if ("ks".equals(source) && ksAd != null) {
            ksAd.showInterstitialAd(activity);
        }
    }
}
