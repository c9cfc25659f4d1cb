/*
 * Adapts splash ads from several ad networks to the UnionSplashAd interface. The sourceType string
 * chooses which held instance isValid checks and which render branch draws into the container.
 * Instances arrive through the two typed constructors or the setters, and the sigmob instance
 * through its public field. createTime, set in every constructor, drives getCacheTime and the
 * expiry in isValid. During render the wrapper installs network callbacks that report events to
 * AdEventTracker from adInfo and forward them to the caller's InteractionListener; the adx and tt
 * paths capture that listener at render time, so it must be set before render.
 */
package com.lannevel.union.sdk.ad;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.SplashAd;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.lannevel.adx.sdk.LiquidSplashAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.install.AppInstallTracker;
import com.lannevel.union.sdk.loader.SigmobSplashRenderer;
import com.lannevel.union.sdk.loader.SplashRenderer;
import com.lannevel.union.sdk.report.AdEventTracker;
import com.lannevel.union.sdk.stats.SplashShowTracker;
import com.lannevel.union.sdk.utils.PkgInstallUtils;
import com.lannevel.union.sdk.utils.UnionActivityUtils;
import com.qq.e.ads.splash.SplashAD;
import com.sigmob.windad.Splash.WindSplashAD;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 封装各联盟的开屏广告，调用 render() 时按来源类型将广告渲染到传入的容器 ViewGroup 中。
 */
public final class SplashAdWrapper implements UnionSplashAd {

    private static AtomicInteger sRequestCount = new AtomicInteger(0);
    private static AtomicInteger sShowCount = new AtomicInteger(0);
    /**
     * Compared with equals in isValid and with equalsIgnoreCase in render; lowercase values such
     * as tt, gdt, ssp, smb, ks, noah and adx match in both.
     */
    private String sourceType;
    private SplashAD gdtSplashAd;
    private SplashAd bdSplashAd;
    private CSJSplashAd ttSplashAd;
    private KsSplashScreenAd ksSplashAd;
    private LiquidSplashAd liquidSplashAd;
    private View vivoSplashView;
    private com.noah.api.SplashAd noahSplashAd;
    /**
     * Milliseconds since the epoch at construction; the base for both cache age and expiry.
     */
    private long createTime = 0;
    /**
     * May be null; getCpm, getId and getWfSort then fall back to "0" or "", and source and
     * getPkgName return null.
     */
    AdInfo adInfo;

    private InteractionListener interactionListener;
    /**
     * Public and without a setter, so the sigmob ad is assigned directly on this field.
     */
    public WindSplashAD sigmobSplashAd;

    /** 穿山甲原生 SDK 开屏广告实例 */
    public SplashAdWrapper(CSJSplashAd ttSplashAd, AdInfo info) {
        this.createTime = System.currentTimeMillis();
        this.sourceType = "tt";
        this.ttSplashAd = ttSplashAd;
        this.adInfo = info;
    }

    /** 快手原生 SDK 开屏广告实例 */
    public SplashAdWrapper(KsSplashScreenAd ksSplashAd, AdInfo info) {
        this.createTime = System.currentTimeMillis();
        this.sourceType = "ks";
        this.ksSplashAd = ksSplashAd;
        this.adInfo = info;
    }

    /** 仅指定来源类型，广告实例通过 setter 设置 */
    public SplashAdWrapper(String sourceType) {
        this.createTime = System.currentTimeMillis();
        this.adInfo = null;
        this.sourceType = sourceType;
    }

    @Override
    public final AdInfo getAdInfo() {
        return adInfo;
    }

    @Override
    public final SplashAd getBdSplashAd() {
        return this.bdSplashAd;
    }

    @Override
    public final String getCacheTime() {
        // Whole seconds since construction, truncated: an ad built 65400 ms ago reports "65".
        return "" + ((System.currentTimeMillis() - this.createTime) / 1000);
    }

    @Override
    public final String getCpm() {
        if (adInfo != null) {
            return adInfo.cpm;
        }
        return "0";
    }

    @Override
    public final String getId() {
        return adInfo != null ? adInfo.adId : "";
    }

    @Override
    public final InteractionListener getInteractionListener() {
        return this.interactionListener;
    }

    @Override
    public final KsSplashScreenAd getKsSplashAd() {
        return this.ksSplashAd;
    }

    @Override
    public final com.noah.api.SplashAd getNoahSplashAd() {
        return this.noahSplashAd;
    }

    @Override
    public final String getPkgName() {
        // Returns the package name only when PkgInstallUtils accepts it for the ad's source;
        // otherwise, and also when adInfo is missing, it returns null.
        if (adInfo == null || !PkgInstallUtils.isMatchPkgName(adInfo.pkgName, this.adInfo.source)) {
            return null;
        }
        return this.adInfo.pkgName;
    }

    @Override
    public final SplashAD getSplashAD() {
        return this.gdtSplashAd;
    }

    @Override
    public final CSJSplashAd getTTSplashAd() {
        return this.ttSplashAd;
    }

    @Override
    public final View getVivoSplashView() {
        return this.vivoSplashView;
    }

    @Override
    public final String getWfSort() {
        if (this.adInfo == null) {
            return "";
        }
        return this.adInfo.wfSort;
    }

    @Override
    public final boolean isValid() {
        // The default lifetime is 600000 ms unless adInfo gives a positive validDurationMs; for
        // example, with 180000 an ad created 200000 ms ago is invalid before any network is asked.
        long lifetimeMs = 600000;
        if (this.adInfo != null && this.adInfo.validDurationMs > 0) {
            lifetimeMs = this.adInfo.validDurationMs;
        }
        if (System.currentTimeMillis() - this.createTime >= lifetimeMs) {
            return false;
        }
        // Past the age check, each network that has a readiness call decides. tt, adx, vivo and
        // any source whose instance is null are treated as valid.
        if ("gdt".equals(this.sourceType) && this.gdtSplashAd != null) {
            return this.gdtSplashAd.isValid();
        }
        if ("ssp".equals(this.sourceType) && this.bdSplashAd != null) {
            return this.bdSplashAd.isReady();
        }
        if ("noah".equals(this.sourceType) && this.noahSplashAd != null) {
            return this.noahSplashAd.isValid();
        }
        if ("smb".equals(this.sourceType) && this.sigmobSplashAd != null) {
            return this.sigmobSplashAd.isReady();
        }
        if (!"ks".equals(this.sourceType) || this.ksSplashAd == null) {
            return true;
        }
        return this.ksSplashAd.isAdEnable();
    }


    @Override
    public final boolean render(ViewGroup container) {
        // A null container fails at once. Otherwise the first branch whose sourceType matches and
        // whose instance is set wins, and each branch clears the container before adding the ad.
        if (container == null) {
            return false;
        }
        if ("adx".equalsIgnoreCase(this.sourceType) && this.liquidSplashAd != null) {
            // The listener is captured now, so a later setInteractionListener does not reach an
            // adx ad that is already rendered.
            final InteractionListener currentInteractionListener = interactionListener;
            if (liquidSplashAd != null) {
                liquidSplashAd.setInteractionListener(new LiquidSplashAd.InteractionListener() {
                    @Override
                    public void onAdClick(View view) {
                        if ( currentInteractionListener != null) {
                            currentInteractionListener.onAdClick(view);
                        }
                    }

                    @Override
                    public void onAdShow(View view) {
                        if ( currentInteractionListener != null) {
                            currentInteractionListener.onAdShow(view);
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        if ( currentInteractionListener != null) {
                            currentInteractionListener.onAdSkip();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        if ( currentInteractionListener != null) {
                            currentInteractionListener.onAdTimeOver();
                        }
                    }
                });
            }

            // Earlier content is cleared before the adx ad's own view is added.
            container.removeAllViews();
            container.addView(this.liquidSplashAd.getView());
            return true;
        }
        if ("tt".equalsIgnoreCase(this.sourceType) && this.ttSplashAd != null) {
            // Render is tracked before the callbacks are attached, so it is counted whether or not
            // a show callback follows.
            AdEventTracker.trackRender(this.adInfo);

            // The listener is captured here as well, while adInfo is read from the field each time
            // a callback fires.
            final InteractionListener currentInteractionListener = interactionListener;

            if (ttSplashAd != null) {
                ttSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        AdEventTracker.onAdClick(adInfo);
                        if (currentInteractionListener != null) {
                            currentInteractionListener.onAdClick(ad.getSplashView());
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        AdEventTracker.trackTimeOver(adInfo);
                        if (currentInteractionListener != null) {
                            currentInteractionListener.onAdTimeOver();
                        }
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        AdEventTracker.onAdShow(adInfo);
                        if (currentInteractionListener != null) {
                            currentInteractionListener.onAdShow(ad.getSplashView());
                        }
                        // The show is passed to SplashShowTracker by requestId, and only when
                        // adInfo exists.
                        if (adInfo != null) {
                            SplashShowTracker.onSplashShown(adInfo.requestId);
                        }
                    }
                });

                // 交互类型为 4 时监听穿山甲 App 下载回调
                if (ttSplashAd.getInteractionType() == 4) {
                    ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                        // onDownloadActive carries progress and may fire many times; this flag
                        // limits the download-start event to one per listener.
                        private boolean downloadActive = false;
                        // Guards onDownloadFinished, so the finish event and install tracking run
                        // once even if the callback repeats.
                        private boolean downloadNotified = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!downloadActive) {
                                AdEventTracker.onDownloadStart(adInfo);
                                downloadActive = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            if (!downloadNotified) {
                                AdEventTracker.onDownloadFinish(adInfo);
                                if (adInfo != null) {
                                    // Install tracking is keyed by the ad's package name and needs
                                    // adInfo; without it only the finish event is sent.
                                    AppInstallTracker.trackInstall(adInfo.pkgName, adInfo);
                                }
                                downloadNotified = true;
                            }
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }

            container.removeAllViews();
            container.addView(this.ttSplashAd.getSplashView());
            return true;
        }
        if ("gdt".equalsIgnoreCase(this.sourceType) && this.gdtSplashAd != null) {
            AdEventTracker.trackRender(this.adInfo);
            container.removeAllViews();
            // Drawing is delegated to SplashRenderer together with adInfo.
            SplashRenderer.renderGdt(container, this.gdtSplashAd, this.adInfo);
            return true;
        }
        if ("ssp".equalsIgnoreCase(this.sourceType) && this.bdSplashAd != null) {
            AdEventTracker.trackRender(this.adInfo);
            container.removeAllViews();
            // Baidu draws into the container itself through show.
            this.bdSplashAd.show(container);
            return true;
        }
        if ("smb".equalsIgnoreCase(this.sourceType) && this.sigmobSplashAd != null) {
            AdEventTracker.trackRender(this.adInfo);
            container.removeAllViews();
            // Drawing is handled by SigmobSplashRenderer.
            SigmobSplashRenderer.renderSigmob(this.sigmobSplashAd, container);
            return true;
        }
        if ("ks".equalsIgnoreCase(this.sourceType) && this.ksSplashAd != null) {
            AdEventTracker.trackRender(this.adInfo);
            container.removeAllViews();
            // The view is built against the activity that UnionActivityUtils reports as current.
            // Unlike the adx and tt paths, these callbacks read interactionListener when they
            // fire, so a listener set after render is still used; click and show pass a null view.
            View view = this.ksSplashAd.getView(
                    UnionActivityUtils.getInstance().getCurrentActivity(),
                    new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            AdEventTracker.onAdClick(adInfo);
                            if (interactionListener != null) {
                                interactionListener.onAdClick(null);
                            }
                        }

                        @Override
                        public void onAdShowError(int errorCode, String errorMsg) {
                            // A show error is tracked with the placement id and the ks label, then
                            // reported to the caller as a skip.
                            AdEventTracker.trackShowError(adInfo == null ? null : adInfo.posId, "ks", errorCode, errorMsg);
                            if (interactionListener != null) {
                                interactionListener.onAdSkip();
                            }
                        }

                        @Override
                        public void onAdShowStart() {
                            AdEventTracker.onAdShow(adInfo);
                            if (interactionListener != null) {
                                interactionListener.onAdShow(null);
                            }
                        }

                        @Override
                        public void onAdShowEnd() {
                            AdEventTracker.trackTimeOver(adInfo);
                            if (interactionListener != null) {
                                interactionListener.onAdTimeOver();
                            }
                        }

                        @Override
                        public void onSkippedAd() {
                            AdEventTracker.trackSkip(adInfo);
                            if (interactionListener != null) {
                                interactionListener.onAdSkip();
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }

                        @Override
                        public void onDownloadTipsDialogCancel() {
                        }
                    });
            // The ad view fills the container in both directions.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(view);
            return true;
        }
        if ("noah".equalsIgnoreCase(this.sourceType) && this.noahSplashAd != null) {
            AdEventTracker.trackRender(this.adInfo);
            container.removeAllViews();
            if (this.noahSplashAd != null) {
                this.noahSplashAd.showSplashAd(container);
            }
            return true;
        }
        // No source matched with its instance set, which includes vivo and any unset instance; the
        // container is left untouched.
        return false;
    }

    @Override
    public final void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public final void setBdSplashAd(SplashAd splashAd) {
        this.bdSplashAd = splashAd;
    }

    @Override
    public final void setInteractionListener(InteractionListener interactionListener) {
        // Takes effect for ks callbacks at any time, but for adx and tt only when called before
        // render.
        this.interactionListener = interactionListener;
    }

    @Override
    public final void setNoahSplashAd(com.noah.api.SplashAd splashAd) {
        this.noahSplashAd = splashAd;
    }

    @Override
    public final void setSplashAd(SplashAD splashAd) {
        this.gdtSplashAd = splashAd;
    }

    @Override
    public final void setVivoSplashAdView(View view) {
        this.vivoSplashView = view;
    }

    @Override
    public final String source() {
        if (adInfo != null) {
            return adInfo.source;
        }
        return null;
    }
}
