/*
 * Wraps one feed ad from one network so callers can treat them alike: each constructor sets the
 * source tag and one of the four ad fields, and the other methods pick their branch by which field
 * is non-null. getFeedView builds the view once and caches it, wiring show and click reports to
 * AdEventTracker. For a gdt native ad it also drives a RewardTaskHandler: the first exposure
 * starts the task's clock, pause and resume bank and restart elapsed time, and destroy banks any
 * running time and ends the task as not completed.
 */
package com.lannevel.union.sdk.ad;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.R;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.report.AdEventTracker;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one feed ad from a single source: gdt native or express, tt express or Baidu ("ssp")
 * express. A gdt native ad is drawn into listitem_ad_feed and can carry a task reward.
 */
public final class FeedAdImpl implements UnionFeedAd {
    private String source;
    private NativeUnifiedADData gdtData;
    private NativeExpressADView gdtExpressView;
    private TTNativeExpressAd ttExpressAd;
    private ExpressResponse bdExpressAd;
    AdInfo adInfo;
    /**
     * Only the gdt native constructor sets the slot, which is passed to the reward task handler;
     * the other sources leave it null.
     */
    UnionAdSlot adSlot;

    private View feedView;
    private TextView rewardLabel;
    /**
     * Created only by setTaskRewardListener for a gdt native ad; pause, resume and destroy change
     * the timing fields that live on it.
     */
    private RewardTaskHandler rewardTaskHandler;

    public FeedAdImpl(NativeUnifiedADData feedAd, AdInfo adInfo, UnionAdSlot adSlot) {
        this.source = "gdt";
        this.gdtData = feedAd;
        this.adInfo = adInfo;
        this.adSlot = adSlot;
    }

    public FeedAdImpl(NativeExpressADView feedAd, AdInfo adInfo) {
        this.source = "gdt";
        this.gdtExpressView = feedAd;
        this.adInfo = adInfo;
    }

    public FeedAdImpl(TTNativeExpressAd feedAd, AdInfo adInfo) {
        this.source = "tt";
        this.ttExpressAd = feedAd;
        this.adInfo = adInfo;
    }

    public FeedAdImpl(ExpressResponse feedAd, AdInfo adInfo) {
        this.source = "ssp";
        this.bdExpressAd = feedAd;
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

    /**
     * The ad's view, built on the first call. Show and click reach AdEventTracker: gdt express
     * through its loader, the others through the listeners set here.
     */
    @Override
    public final View getFeedView() {
        // Cached so later calls return the same view instead of rendering or binding the ad again.
        if (feedView != null) {
            return feedView;
        }
        if (gdtData != null) {
            feedView = buildGdtView();
        } else if (gdtExpressView != null) {
            feedView = gdtExpressView;
        } else if (ttExpressAd != null) {
            // tt express feed ads get their click and show reports here, because the tt loader
            // wraps them without setting a listener.
            ttExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    AdEventTracker.onAdClick(adInfo);
                }

                @Override
                public void onAdShow(View view, int type) {
                    AdEventTracker.onAdShow(adInfo);
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                }
            });
            ttExpressAd.render();
            feedView = ttExpressAd.getExpressAdView();
        } else if (bdExpressAd != null) {
            bdExpressAd.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                @Override
                public void onAdClick() {
                    AdEventTracker.onAdClick(adInfo);
                }

                @Override
                public void onAdExposed() {
                    AdEventTracker.onAdShow(adInfo);
                }
            });
            bdExpressAd.render();
            feedView = bdExpressAd.getExpressAdView();
        }
        return feedView;
    }

    private View buildGdtView() {
        // Needs AdUnionTool.init to have run, because the inflater takes the application context
        // that init stores.
        Context context = AdUnionTool.getAdTool().getContext();
        // Inflated without a parent; its root must be a ViewGroup, because bindAdToView below
        // takes it cast to one.
        View view = LayoutInflater.from(context).inflate(R.layout.listitem_ad_feed, null);
        ((TextView) view.findViewById(R.id.feed_title)).setText(gdtData.getTitle());
        ((TextView) view.findViewById(R.id.feed_desc)).setText(gdtData.getDesc());
        rewardLabel = view.findViewById(R.id.feed_reward);
        bindRewardLabel();

        gdtData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                AdEventTracker.onAdShow(adInfo);
                // The task's time runs from the first exposure.
                if (rewardTaskHandler != null && !rewardTaskHandler.started) {
                    rewardTaskHandler.started = true;
                    rewardTaskHandler.startTime = SystemClock.uptimeMillis();
                    rewardTaskHandler.scheduleCompletion();
                }
            }

            @Override
            public void onADClicked() {
                AdEventTracker.onAdClick(adInfo);
            }

            @Override
            public void onADError(AdError adError) {
            }

            @Override
            public void onADStatusChanged() {
            }
        });
        // The whole item is the only click view, so a tap anywhere on it is handled by the gdt ad.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(view);
        gdtData.bindAdToView(context, (ViewGroup) view, null, clickViews, new ArrayList<View>());
        return view;
    }

    private void bindRewardLabel() {
        // Needs both the label and the handler, and is called from buildGdtView and from
        // setTaskRewardListener, so the label is wired whichever of getFeedView and
        // setTaskRewardListener runs last.
        if (rewardLabel != null && rewardTaskHandler != null) {
            rewardTaskHandler.rewardTextView = rewardLabel;
            rewardLabel.setVisibility(View.VISIBLE);
            rewardTaskHandler.refreshRewardLabel();
        }
    }

    @Override
    public final void resume() {
        if (gdtData != null) {
            gdtData.resume();
        }
        RewardTaskHandler task = rewardTaskHandler;
        // Only a paused task restarts its clock, so a resume with no earlier pause keeps the
        // running span's start time and loses no time.
        if (task != null && task.paused) {
            task.paused = false;
            task.active = true;
            task.startTime = SystemClock.uptimeMillis();
            // The task's time ran out while the app was away: it is granted now.
            if (task.pendingCheck) {
                task.pendingCheck = false;
                task.notifyRewardCompleted();
            }
        }
    }

    @Override
    public final void pause() {
        RewardTaskHandler task = rewardTaskHandler;
        // Before the first exposure there is no running span to bank, and a second pause is
        // ignored so time is not counted twice. Example: with startTime 2000, a pause at uptime
        // 5000 adds 3000 ms to elapsedMs.
        if (task != null && task.started && !task.paused) {
            task.paused = true;
            task.active = false;
            task.elapsedMs += SystemClock.uptimeMillis() - task.startTime;
        }
    }

    @Override
    public final void destroy() {
        RewardTaskHandler task = rewardTaskHandler;
        if (task != null) {
            // A paused task already banked its time in pause, so only a running task adds the span
            // from startTime to now.
            if (task.started && task.active) {
                task.elapsedMs += SystemClock.uptimeMillis() - task.startTime;
            }
            // Whenever a handler exists, it is cancelled and reported as not completed, whether or
            // not it was ever started.
            task.cancelPendingCheck();
            task.notifyRewardNotCompleted(null);
        }
        if (gdtData != null) {
            gdtData.destroy();
        }
        if (gdtExpressView != null) {
            gdtExpressView.destroy();
        }
        if (ttExpressAd != null) {
            ttExpressAd.destroy();
        }
    }

    /** Only a gdt native ad carries a task reward. */
    @Override
    public final void setTaskRewardListener(TaskRewardListener listener) {
        // Only the gdt native constructor sets gdtData, so for other sources the listener is
        // dropped. Each call builds a new handler in place of the last one.
        if (gdtData != null) {
            rewardTaskHandler = new RewardTaskHandler(gdtData, adSlot, listener, adInfo);
            bindRewardLabel();
        }
    }
}
