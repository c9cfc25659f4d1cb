/*
 * Wraps one loaded draw-style video ad from one of several ad SDKs behind the UnionDrawVideoAd
 * interface. Each constructor sets a source tag ("adx", "tt", "ks" or "gdt"), and that tag plus
 * whichever ad field is non-null picks the branch. setInteractionListener does the real setup: it
 * builds or fetches the view, registers click, show, video and download callbacks that forward to
 * the caller's listeners and report through AdEventTracker, and signals onRenderSuccess either at
 * once or when the SDK reports it. render() then starts adx playback or runs the entry animation,
 * and getDrawView hands back the view built earlier. Listeners, view holders, animation handles
 * and a countdown timer live in fields that release() clears; the timer field is static, so all
 * instances share it.
 */
package com.lannevel.union.sdk.ad;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsDrawAd;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.LiquidDrawVideoAd;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.R;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.install.AppInstallTracker;
import com.lannevel.union.sdk.preload.AdPreloadManager;
import com.lannevel.union.sdk.report.AdEventTracker;
import com.lannevel.union.sdk.ui.DrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.GDTDrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.KSDrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.TTDrawVideoAdViewHolder;
import com.lannevel.union.sdk.ui.UnionSDKDialog;
import com.lannevel.union.sdk.utils.UIUtils;
import com.lannevel.union.sdk.utils.UnionActivityUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public final class DrawVideoAdImpl implements UnionDrawVideoAd {
    /**
     * Source tag that selects the branch in the getters, setInteractionListener and render. Each
     * constructor overwrites the default. Two constructors both set "tt", so the tt branches also
     * test whether ttDrawAd or ttExpressAd is the non-null one.
     */
    private String source = "tt";
    /**
     * Each constructor sets exactly one of the five ad fields. release() nulls the adx, tt draw
     * and ks ones, after which their branches fall through to the method defaults.
     */
    private TTDrawFeedAd ttDrawAd;
    private TTNativeExpressAd ttExpressAd;
    private KsDrawAd ksDrawAd;
    private LiquidDrawVideoAd adxDrawAd;
    //广点通 draw原生无模板
    private NativeUnifiedADData gdtData;
    /**
     * Holder for the layout built in buildGdtView. The gdt media and event callbacks read it when
     * they fire, so after release() sets it to null the countdown ticks skip their text update.
     */
    private GDTDrawVideoAdViewHolder gdtViewHolder;
    /**
     * The caller's listener, stored once by setInteractionListener. SDK callbacks read this field
     * only when they fire, so after release() nulls it they stop forwarding but still report to
     * AdEventTracker.
     */
    private UnionDrawVideoAd.InteractionListener interactionListener;

    /**
     * Told about the download confirmation dialog (title click, cancel, download). This applies to
     * tt draw ads of interaction type 4 in scenes 1 to 3 and to gdt app ads in scenes other than
     * 0.
     */
    CustomItemClickListener customItemClickListener;

    /**
     * Receives playback events from whichever SDK video callback is active. It may be set before
     * or after setInteractionListener, because the callbacks read the field only when an event
     * arrives.
     */
    private UnionDrawVideoAd.VideoListener videoListener;
    /**
     * Metadata passed to every AdEventTracker call. It also backs the getters for tt, ks and gdt,
     * and the scene 1 countdown length.
     */
    AdInfo adInfo;

    /**
     * Wall-clock ms when playback last started. A pause reports now minus this value: start at
     * 10,000 and pause at 14,200 reports 4,200. The value is then reset to 0.
     */
    long playStartTime = 0;
    /**
     * Set in every constructor; isValid and getCacheTime measure the ad's age from it.
     */
    private long createTime = 0;

    /**
     * Holder for the tt draw layout used when scene is not 1, 2 or 3. render() and the close
     * button drive its detail card and action button.
     */
    DrawVideoAdViewHolder viewHolder;

    /**
     * Holder for the tt draw layout used for scenes 1, 2 and 3. It carries the info container and
     * the countdown text.
     */
    TTDrawVideoAdViewHolder ttViewHolder;
    KSDrawVideoAdViewHolder ksViewHolder;
    /**
     * View built by setInteractionListener for the tt draw and gdt paths and returned by
     * getDrawView. The other paths ask their SDK for a view instead.
     */
    private View drawView;
    /**
     * Entry animation started by render(). It is kept so a later render() or release() can cancel
     * it.
     */
    private Animator animator;
    /**
     * Created when the entry animation starts; it holds the two delayed button updates until
     * release() drops them.
     */
    private Handler delayHandler;
    /**
     * Static, so every instance shares one timer. Starting a countdown in any ad cancels one
     * another ad started, and release() on any instance cancels whichever is running.
     */
    static CountDownTimer countDownTimer = null;
    UnionAdSlot adSlot;
    /**
     * Milliseconds left on the scene 1 countdown. It is set to adInfo.videoDuration at play start
     * and lowered by 1,000 on each tick, so a resume can start a new timer where the old one
     * stopped. It stays 0 if no countdown ever started.
     */
    long remainingTime;

    /**
     * Layout variant. The gdt, ks and tt draw constructors set it; the adx and tt express
     * constructors leave it at 0.
     */
    int scene;

    /**
     * Wraps an adx draw ad. Its id, title and duration are read from the ad object rather than
     * from adInfo.
     */
    public DrawVideoAdImpl(LiquidDrawVideoAd drawVideoAd, AdInfo adInfo, UnionAdSlot adSlot) {
        this.source = "adx";
        this.adxDrawAd = drawVideoAd;
        this.adInfo = adInfo;
        this.createTime = System.currentTimeMillis();
        this.adSlot = adSlot;
    }

    /**
     * Wraps a tt express ad. Its view and render result come from the SDK after
     * ttExpressAd.render() is called in setInteractionListener.
     */
    public DrawVideoAdImpl(TTNativeExpressAd drawVideoAd, AdInfo adInfo, UnionAdSlot adSlot) {
        this.source = "tt";
        this.ttExpressAd = drawVideoAd;
        this.adInfo = adInfo;
        this.createTime = System.currentTimeMillis();
        this.adSlot = adSlot;
    }

    /**
     * Wraps a gdt unified native ad. Its view is inflated from the project layout in buildGdtView
     * and arranged by scene.
     */
    public DrawVideoAdImpl(NativeUnifiedADData drawVideoAd, AdInfo adInfo, int scene, UnionAdSlot adSlot) {
        this.source = "gdt";
        this.gdtData = drawVideoAd;
        this.adInfo = adInfo;
        this.scene = scene;
        this.adSlot = adSlot;
        this.createTime = System.currentTimeMillis();
    }

    /**
     * Wraps a ks draw ad. The SDK builds its view for whichever activity is current when asked.
     */
    public DrawVideoAdImpl(KsDrawAd drawVideoAd, AdInfo adInfo, int scene, UnionAdSlot adSlot) {
        this.source = "ks";
        this.ksDrawAd = drawVideoAd;
        this.adInfo = adInfo;
        this.scene = scene;
        this.createTime = System.currentTimeMillis();
        this.adSlot = adSlot;
    }

    /**
     * Wraps a tt draw feed ad. Unlike the other constructors it reads the scene from adSlot, so
     * adSlot must not be null here.
     */
    public DrawVideoAdImpl(TTDrawFeedAd drawVideoAd, AdInfo adInfo, UnionAdSlot adSlot) {
        this.source = "tt";
        this.ttDrawAd = drawVideoAd;
        this.adInfo = adInfo;
        this.createTime = System.currentTimeMillis();
        this.adSlot = adSlot;
        this.scene = adSlot.getScene();
    }

    /**
     * Converts dp to pixels with the screen density, adding 0.5 before the int cast to round. At
     * density 2.625, 28 dp is 73.5, plus 0.5 is 74.0, giving 74 pixels; 16 dp gives 42.5 and so
     * 42.
     */
    private static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Frees only the gdt and tt draw SDK objects. release() nulls ttDrawAd without destroying it,
     * so destroy() must come before release() for the tt draw ad to be destroyed. gdtData survives
     * release() and is still destroyed afterwards.
     */
    @Override
    public final void destroy() {
        if (gdtData != null) {
            gdtData.destroy();
        }
        if (ttDrawAd != null) {
            ttDrawAd.destroy();
        }
    }

    @Override
    public final AdInfo getAdInfo() {
        return adInfo;
    }

    /**
     * Age in whole seconds as a string. Integer division drops the remainder, so an ad created
     * 65,400 ms ago reports "65".
     */
    @Override
    public final String getCacheTime() {
        return "" + ((System.currentTimeMillis() - createTime) / 1000);
    }

    /**
     * Passes adInfo.cpm through as stored, or "0" when no adInfo is attached.
     */
    @Override
    public final String getCpm() {
        if (adInfo != null) return adInfo.cpm;
        return "0";
    }

    /**
     * For tt draw and gdt this returns the view cached by setInteractionListener, so it is null
     * until that call. tt draw is tested before tt express because both share the "tt" tag. The ks
     * path asks the SDK for a view bound to the current activity on every call.
     */
    @Override
    public final View getDrawView() {
        if ("adx".equalsIgnoreCase(source) && adxDrawAd != null) {
            return adxDrawAd.getView();
        } else if ("tt".equalsIgnoreCase(source) && ttDrawAd != null) {
            return drawView;
        } else if ("tt".equalsIgnoreCase(source) && ttExpressAd != null) {
            return ttExpressAd.getExpressAdView();
        } else if ("ks".equalsIgnoreCase(source) && ksDrawAd != null) {
            return ksDrawAd.getDrawView(UnionActivityUtils.getInstance().getCurrentActivity());
        } else if ("gdt".equalsIgnoreCase(source) && gdtData != null) {
            return drawView;
        }
        return null;
    }

    /**
     * Only adx takes the id from the ad object. tt, ks and gdt all use adInfo.adId, and a path
     * whose object is missing returns the empty string.
     */
    @Override
    public final String getId() {
        if ("adx".equalsIgnoreCase(source) && adxDrawAd != null) {
            return adxDrawAd.getId();
        } else if ("tt".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.adId;
        } else if ("ks".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.adId;
        } else if ("gdt".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.adId;
        }

        return "";
    }

    /**
     * -1 marks a missing adInfo.
     */
    @Override
    public final int getProType() {
        return adInfo == null ? -1 : adInfo.proType;
    }

    /**
     * Returns the constructor's tag. This can differ from source(), which reads adInfo.source
     * instead.
     */
    @Override
    public final String getSource() {
        return source;
    }

    /**
     * Same dispatch as getId: adx reads its own ad, while tt, ks and gdt return adInfo.title.
     */
    @Override
    public final String getTitle() {
        if ("adx".equalsIgnoreCase(source) && adxDrawAd != null) {
            return adxDrawAd.getTitle();
        } else if ("tt".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.title;
        } else if ("ks".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.title;
        } else if ("gdt".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.title;
        }
        return "";
    }

    /**
     * adInfo.videoDuration is held in milliseconds and returned in seconds, so 15,500 becomes
     * 15.5. The adx value is returned as the ad reports it, with no conversion.
     */
    @Override
    public final double getVideoDuration() {
        if ("adx".equalsIgnoreCase(source) && adxDrawAd != null) {
            return adxDrawAd.getDuration();
        } else if ("tt".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.videoDuration / 1000.0;
        } else if ("ks".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.videoDuration / 1000.0;
        } else if ("gdt".equalsIgnoreCase(source) && adInfo != null) {
            return adInfo.videoDuration / 1000.0;
        }

        return 0;
    }

    /**
     * Empty string rather than null when adInfo is missing.
     */
    @Override
    public final String getWfSort() {
        return adInfo == null ? "" : adInfo.wfSort;
    }

    @Override
    public final boolean isValid() {
        // When adInfo gives no positive validDurationMs, an ad stays valid for 20 × 60 × 1000 =
        // 1,200,000 ms (20 minutes) after construction.
        long lifetimeMs = adInfo != null && adInfo.validDurationMs > 0 ? adInfo.validDurationMs : 20 * 60 * 1000;
        // The comparison is strict, so an ad whose age equals the lifetime exactly is already
        // invalid.
        return System.currentTimeMillis() - createTime < lifetimeMs;
    }

    /**
     * Drops SDK objects, views, animations, the shared timer and all listeners. The adx and tt
     * express ads are destroyed here. The tt draw and ks ads are only dereferenced, and gdtData is
     * left for destroy().
     */
    @Override
    public final void release() {
        if (adxDrawAd != null) {
            adxDrawAd.destroy();
            adxDrawAd = null;
        }
        if (ttDrawAd != null) {
            ttDrawAd = null;
        }
        if (ttExpressAd != null) {
            ttExpressAd.destroy();
        }
        if (ksDrawAd != null) {
            ksDrawAd = null;
        }
        // The animations are cancelled and the button's delays removed while viewHolder is still
        // set, since cancelling ends an animation and the end listeners read viewHolder.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }
        if (viewHolder != null) {
            // Stops the card slide started at the end of the entry animation or by the close
            // button.
            viewHolder.rl_ad_detail_card.animate().cancel();
        }
        viewHolder = null;
        gdtViewHolder = null;

        drawView = null;
        // Because the timer is static, cancelling it here also stops a countdown started by a
        // different instance.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        interactionListener = null;
        videoListener = null;
        customItemClickListener = null;
    }

    /**
     * Starts what setInteractionListener prepared: adx playback, or the entry animation for tt
     * draw ads outside scenes 1 to 3. For ks, gdt, tt express and tt draw scenes 1 to 3 it does
     * nothing.
     */
    @Override
    public final void render() {
        if ("adx".equalsIgnoreCase(source) && adxDrawAd != null) {
            // Posting to the main looper lets render() be called from any thread. startVideo then
            // runs on the UI thread after render() has returned.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    adxDrawAd.startVideo();
                }
            });

        } else if ("tt".equalsIgnoreCase(source) && ttDrawAd != null) {

            // Scenes 1 to 3 use ttViewHolder, which has no entry animation. Other scenes use
            // viewHolder, which only setInteractionListener creates, so setInteractionListener
            // must run before render() on this path.
            if (scene != 1 && scene != 2 && scene != 3) {
                //滑动组件隐藏

                if (animator != null) {
                    // Cancelling a running animator fires its end callback, which makes the card
                    // visible. The resets below run after that and hide it again, so a repeat
                    // render() starts from the same state.
                    animator.cancel();
                    animator = null;
                }
                // Hides the button and card and parks the card 1,000 px to the left, the start
                // point for the slide in onAnimationEnd. ll_ad_detail goes back to 0 before the
                // loaded animator targets it.
                viewHolder.btn_video_ad_action.setVisibility(View.GONE);
                viewHolder.rl_ad_detail_card.setVisibility(View.GONE);
                viewHolder.rl_ad_detail_card.setTranslationX(-1000);
                viewHolder.rl_ad_detail_card.clearAnimation();
                viewHolder.ll_ad_detail.setTranslationX(0);
                viewHolder.ll_ad_detail.clearAnimation();
                viewHolder.btn_video_ad_action.setSelected(false);


                //广告实体信息出现动画
                Context context = AdTool.getAdTool().getContext();
                // The animator's properties and duration come from the draw_video_detail_anim
                // resource; only its start and end hooks are defined here.
                animator = AnimatorInflater.loadAnimator(context, R.animator.draw_video_detail_anim);
                animator.setTarget(viewHolder.ll_ad_detail);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // new Handler() binds to the looper of the thread starting the animator.
                        // The action button appears after 3 s and is marked selected after 5 s,
                        // both counted from the animation start, unless release() comes first.
                        delayHandler = new Handler();
                        delayHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                viewHolder.btn_video_ad_action.setVisibility(View.VISIBLE);
                            }
                        }, 3000);

                        delayHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                viewHolder.btn_video_ad_action.setSelected(true);
                            }
                        }, 5000);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Slides the parked card from -1,000 px to its place over 300 ms. Cancel
                        // also ends an animator, so this runs when render() or release() cancels
                        // it too.
                        viewHolder.rl_ad_detail_card.setVisibility(View.VISIBLE);
                        viewHolder.rl_ad_detail_card.animate().translationX(0).setDuration(300).start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.start();
            }
        }
    }

    /**
     * Only the gdt ad has a resume hook; every other source ignores this call.
     */
    @Override
    public final void resume() {
        if (gdtData != null) {
            gdtData.resume();
        }
    }

    /**
     * The callbacks read the adInfo field when they fire, so swapping it changes what later
     * tracker calls report. The getters switch at once.
     */
    @Override
    public final void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * The listener is read only when the title or a dialog button is pressed, so it can be set
     * after setInteractionListener.
     */
    @Override
    public final void setCustomItemClickListener(UnionDrawVideoAd.CustomItemClickListener itemClickListener) {
        this.customItemClickListener = itemClickListener;
    }

    /**
     * Does the setup for every source: builds or fetches the view, hooks the SDK callbacks and
     * reports onRenderSuccess. tt draw and gdt report at once with size 0 by 0. ks reports at once
     * with a screen-based size before its callbacks are attached. adx and tt express report only
     * when their SDK finishes rendering. A second call returns early, so none of this runs twice.
     */
    @Override
    public final void setInteractionListener(InteractionListener listener) {
        // the listener can only be set once
        if (this.interactionListener != null) {
            return;
        }
        this.interactionListener = listener;

        if ("adx".equalsIgnoreCase(source) && adxDrawAd != null) {
            // For adx only render success is forwarded, and it goes straight to the parameter
            // listener. Clicks, shows and render failures from the adx ad are ignored here.
            adxDrawAd.setInteractionListener(new LiquidDrawVideoAd.InteractionListener() {
                @Override
                public final void onAdClicked(View view, int type) {
                }

                @Override
                public final void onAdShow(View view, int type) {
                }

                @Override
                public final void onRenderSuccess(View view, float width, float height) {
                    listener.onRenderSuccess(view, width, height);
                }

                @Override
                public final void onRenderFail(View view, String msg, int code) {
                }
            });
            // Render success arrives through the callback set just above, so that callback has to
            // be in place before this call.
            adxDrawAd.render();

        } else if ("tt".equalsIgnoreCase(source) && ttDrawAd != null) {

            View view = null;
            if (scene == 1 || scene == 2 || scene == 3) {
                if (ttDrawAd != null) {
                    final Context context = AdUnionTool.getAdTool().getContext();
                    ttDrawAd.setCanInterruptVideoPlay(true);
                    // Inflated with a null parent, so the root's layout params are not applied
                    // until the caller adds the view to a container.
                    view = LayoutInflater.from(context).inflate(R.layout.listitem_tt_ad_draw_video, null);
                    ttViewHolder = new TTDrawVideoAdViewHolder(view);
                    // Scene 3 starts with the info container hidden; the show callback slides it
                    // in later.
                    if (scene == 3) {
                        ttViewHolder.adInfoContainer.setVisibility(View.GONE);
                    } else {
                        ttViewHolder.adInfoContainer.setVisibility(View.VISIBLE);
                    }

                    ttViewHolder.video_layout.setVisibility(View.VISIBLE);
                    // The SDK's own video view is fetched here but placed into video_layout only
                    // after all listeners are set, at the end of this block.
                    View videoView = ttDrawAd.getAdView();
                    ttDrawAd.setCanInterruptVideoPlay(true);
                    // The cover loads only when both the image object and its URL exist; otherwise
                    // img_thumb keeps its layout default.
                    if (ttDrawAd.getVideoCoverImage() != null && ttDrawAd.getVideoCoverImage().getImageUrl() != null) {
                        Glide.with(context).load(ttDrawAd.getVideoCoverImage().getImageUrl()).into(ttViewHolder.img_thumb);
                    }

                    ttViewHolder.ad_title.setText(ttDrawAd.getTitle());
                    // Interaction type 4 gets the download label and every other type the landing
                    // label. The same test decides below whether the title opens a confirmation
                    // dialog.
                    ttViewHolder.ad_action.setText(ttDrawAd.getInteractionType() == 4 ? R.string.feed_ad_action_download : R.string.feed_ad_action_landing);
                    // Only scene 1 shows the countdown text, and only when adInfo has a positive
                    // videoDuration to count from; it also uses a fixed reward text as the
                    // description. Scenes 2 and 3 reuse the ad title as the description.
                    if (scene == 1) {
                        if (adInfo != null && adInfo.videoDuration > 0) {
                            ttViewHolder.ad_video_time.setVisibility(View.VISIBLE);
                        } else {
                            ttViewHolder.ad_video_time.setVisibility(View.GONE);
                        }
                        ttViewHolder.tv_ad_desc.setText(context.getResources().getString(R.string.ad_draw_reward_desc));
                    } else {
                        ttViewHolder.ad_video_time.setVisibility(View.GONE);
                        ttViewHolder.tv_ad_desc.setText(ttDrawAd.getTitle());
                    }


                    // Views in clickViews are handed to the SDK, which handles their taps. The
                    // container and layoutAction are always included; layoutTitle is included only
                    // for ads whose interaction type is not 4.
                    List<View> clickViews = new ArrayList<>();
                    clickViews.add(ttViewHolder.layout_container_ad);

                    List<View> creativeViews = new ArrayList<>();

                    //布局容器可点击
                    if (ttDrawAd != null && ttDrawAd.getInteractionType() != 4) {
                        clickViews.add(ttViewHolder.layoutTitle);
                    } else {
                        if (ttDrawAd != null) {
                            // For type 4 ads the title tap asks for confirmation first. Confirming
                            // calls performClick on layoutAction, which is registered with the
                            // SDK, so the action then goes through the SDK's click handling.
                            ttViewHolder.layoutTitle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Dialog dialog = UnionSDKDialog.showDownloadSureDialog(context, new UnionSDKDialog.OnDownloadDialogBtnClickListener() {
                                        @Override
                                        public void onCancel() {
                                            if (customItemClickListener != null) {
                                                customItemClickListener.onCancel();
                                            }
                                        }

                                        @Override
                                        public void onDownload() {
                                            ttViewHolder.layoutAction.performClick();

                                            if (customItemClickListener != null) {
                                                customItemClickListener.onDownload();
                                            }
                                        }
                                    }, adInfo);

                                    // onTitleClick fires before the dialog is shown, and fires
                                    // even when no live activity lets the dialog show.
                                    if (customItemClickListener != null) {
                                        customItemClickListener.onTitleClick(ttDrawAd.getInteractionType());
                                    }
                                    // The dialog is shown only while the current activity exists
                                    // and is neither finishing nor destroyed.
                                    if (UnionActivityUtils.getInstance().getCurrentActivity() != null && !UnionActivityUtils.getInstance().getCurrentActivity().isDestroyed() && !UnionActivityUtils.getInstance().getCurrentActivity().isFinishing()) {
                                        dialog.show();
                                    }

                                }
                            });
                        }
                    }
                    clickViews.add(ttViewHolder.layoutAction);
                    // Creative views stay empty. In this listener only onAdCreativeClick reports a
                    // click to the tracker and the caller; onAdClicked does nothing.
                    ttDrawAd.registerViewForInteraction(ttViewHolder.layout_container_ad, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            AdEventTracker.onAdClick(adInfo);
                            if (interactionListener != null) {
                                interactionListener.onAdClick(view, 0);
                            }
                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            if (interactionListener != null) {
                                interactionListener.onAdShow(null, 0);
                            }
                            AdEventTracker.onAdShow(adInfo);
                            AdEventTracker.onAdExpose(adInfo);
                            AdPreloadManager.getInstance().preloadDrawAdWf(adSlot);

                            // Captured once into a final local so the delayed runnables can use
                            // it. It is null if ttViewHolder has been cleared.
                            final RelativeLayout adInfoLayout = (ttViewHolder == null ? null : ttViewHolder.adInfoContainer);
                            if (adInfoLayout != null) {
                                try {
                                    if (scene == 3) {
                                        // In scene 3 the hidden container is revealed 3,000 ms
                                        // after the show plus another 500 ms, so at 3.5 s. It
                                        // slides up over 400 ms, starting one of its own heights
                                        // below its place. Any exception while posting is
                                        // swallowed.
                                        adInfoLayout.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (adInfoLayout != null) {
                                                    TranslateAnimation animation = new TranslateAnimation(
                                                            Animation.RELATIVE_TO_SELF, 0f,
                                                            Animation.RELATIVE_TO_SELF, 0f,

                                                            Animation.RELATIVE_TO_SELF, 1f,
                                                            Animation.RELATIVE_TO_SELF, 0f);

                                                    animation.setDuration(400);
                                                    adInfoLayout.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            adInfoLayout.setVisibility(View.VISIBLE);
                                                            adInfoLayout.startAnimation(animation);
                                                        }
                                                    }, 500);
                                                }
                                            }
                                        }, 3000);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    });

                    // Video events are forwarded to videoListener when one is set; pause, complete
                    // and error are also tracked. An error is reported with the fixed code 60009
                    // and the SDK's two codes joined, so 3 and 7 become "3:7".
                    ttDrawAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                        @Override
                        public void onVideoLoad(TTFeedAd ttFeedAd) {
                            if (videoListener != null) {
                                videoListener.onVideoLoad();
                            }
                        }

                        @Override
                        public void onVideoError(int errorCode, int extraCode) {
                            if (videoListener != null) {
                                videoListener.onVideoError(errorCode, extraCode);
                            }

                            AdEventTracker.onVideoError(adInfo.posId, "tt", 60009, errorCode + ":" + extraCode);
                        }

                        @Override
                        public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {
                            playStartTime = System.currentTimeMillis();
                            if (videoListener != null) {
                                videoListener.onVideoAdStartPlay();
                            }


                            // Scene 1 counts down from adInfo.videoDuration in 1 s steps,
                            // cancelling any earlier timer first because the field is shared by
                            // all instances.
                            if (scene == 1) {
                                if (adInfo != null && adInfo.videoDuration > 0) {
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                        countDownTimer = null;
                                    }
                                    remainingTime = (long) adInfo.videoDuration;
                                    countDownTimer = new CountDownTimer(remainingTime, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            try {
                                                remainingTime -= 1000;
                                                if (millisUntilFinished < 0) {

                                                    if (ttViewHolder != null) {
                                                        ttViewHolder.ad_video_time.setText("0s");
                                                    }
                                                } else {

                                                    if (ttViewHolder != null) {
                                                        ttViewHolder.ad_video_time.setText(millisUntilFinished / 1000 + "s");
                                                    }
                                                }
                                            } catch (Exception e) {
                                            }
                                        }

                                        // Nothing happens at the end; the last tick's text stays
                                        // on screen.
                                        @Override
                                        public void onFinish() {
                                        }
                                    };

                                    countDownTimer.start();
                                }

                            }


                        }

                        @Override
                        public void onVideoAdPaused(TTFeedAd ttFeedAd) {
                            AdEventTracker.onVideoPause(adInfo, System.currentTimeMillis() - playStartTime);
                            playStartTime = 0;
                            if (videoListener != null) {
                                videoListener.onVideoAdPaused();
                            }

                            // Pausing cancels the countdown but keeps it in the field. In this tt
                            // listener the continue callback forwards the event without starting a
                            // new timer.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                        }

                        @Override
                        public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {
                            if (videoListener != null) {
                                videoListener.onVideoAdContinuePlay();
                            }
                        }

                        @Override
                        public void onVideoAdComplete(TTFeedAd ttFeedAd) {
                            AdEventTracker.onVideoComplete(adInfo);
                            if (videoListener != null) {
                                videoListener.onVideoAdComplete();
                            }
                        }

                        @Override
                        public void onProgressUpdate(long current, long duration) {
                            if (videoListener != null) {
                                videoListener.onProgressUpdate(current, duration);
                            }
                        }
                    });
                    // Download tracking is attached only for interaction type 4.
                    if (ttDrawAd.getInteractionType() == 4) {
                        ttDrawAd.setDownloadListener(new TTAppDownloadListener() {
                            // These flags make start and finish report at most once per listener,
                            // even though onDownloadActive can fire again as currBytes changes.
                            private boolean downloadActiveReported;
                            private boolean downloadFinishedReported;

                            @Override
                            public void onIdle() {
                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                if (!downloadActiveReported) {
                                    AdEventTracker.onDownloadStart(adInfo);
                                    downloadActiveReported = true;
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
                                // Finish also starts install tracking for adInfo.pkgName when
                                // adInfo exists.
                                if (!downloadFinishedReported) {
                                    AdEventTracker.onDownloadFinish(adInfo);
                                    if (adInfo != null) {
                                        AppInstallTracker.trackInstall(adInfo.pkgName, adInfo);
                                    }

                                    downloadFinishedReported = true;
                                }
                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {
                            }
                        });
                    }

                    // Removing all children first leaves video_layout holding only the SDK video
                    // view.
                    ttViewHolder.video_layout.removeAllViews();
                    ttViewHolder.video_layout.addView(videoView);

                }


            } else {
                // Other scenes use the listitem_ad_draw_video layout, whose detail card and action
                // button render() animates.
                if (ttDrawAd != null) {
                    final Context context = AdUnionTool.getAdTool().getContext();
                    ttDrawAd.setCanInterruptVideoPlay(true);
                    view = LayoutInflater.from(context).inflate(R.layout.listitem_ad_draw_video, null);
                    viewHolder = new DrawVideoAdViewHolder(view);
                    viewHolder.video_layout.setVisibility(View.VISIBLE);
                    View videoView = ttDrawAd.getAdView();

                    ttDrawAd.setCanInterruptVideoPlay(true);


                    // One icon URL fills both icon views. Without a URL, both show the SDK's ad
                    // logo bitmap.
                    if (ttDrawAd.getIcon() != null && ttDrawAd.getIcon().getImageUrl() != null) {
                        Glide.with(context).load(ttDrawAd.getIcon().getImageUrl()).into(viewHolder.iv_head_icon);
                        Glide.with(context).load(ttDrawAd.getIcon().getImageUrl()).into(viewHolder.iv_app_icon);
                    } else {
                        viewHolder.iv_head_icon.setImageBitmap(ttDrawAd.getAdLogo());
                        viewHolder.iv_app_icon.setImageBitmap(ttDrawAd.getAdLogo());
                    }

                    if (ttDrawAd.getVideoCoverImage() != null && ttDrawAd.getVideoCoverImage().getImageUrl() != null) {
                        Glide.with(context).load(ttDrawAd.getVideoCoverImage().getImageUrl()).into(viewHolder.img_thumb);
                    }
                    viewHolder.user_nick_name.setText(ttDrawAd.getTitle());
                    viewHolder.tv_app_name.setText(ttDrawAd.getTitle());
                    viewHolder.tv_desc.setText(ttDrawAd.getDescription());
                    viewHolder.tv_app_desc.setText(ttDrawAd.getDescription());
                    // A 28 by 16 dp logo drawable is appended to the description as an image span
                    // over "ad" in " ad" (indices 1 to 3, end excluded). It replaces those two
                    // characters and sits one space after the text.
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.draw_video_ad_logo_icon);
                    drawable.setBounds(0, 0, dp2px(context, 28), dp2px(context, 16));
                    ImageSpan imageSpan = new ImageSpan(drawable);
                    SpannableString logoText = new SpannableString(" ad");
                    logoText.setSpan(imageSpan, 1, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    viewHolder.tv_desc.append(logoText);
                    viewHolder.video_layout.removeAllViews();
                    viewHolder.video_layout.addView(videoView);
                    // The progress bar's maximum is the SDK duration in milliseconds, so 15.5 s
                    // gives 15,500. Only the maximum is set here.
                    int totalPlayTime = (int) (ttDrawAd.getVideoDuration() * 1000);
                    viewHolder.pb_ad.setMax(totalPlayTime);

                    viewHolder.iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Close slides the detail card back to -1,000 px over 300 ms. The
                            // listener stays on the card's view animator for later animate() runs,
                            // such as the slide in to 0 after the entry animation. The end check
                            // on -1,000 keeps those later runs from moving ll_ad_detail.
                            viewHolder.rl_ad_detail_card.animate().translationX(-1000).setDuration(300).setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {

                                    if (viewHolder.rl_ad_detail_card.getTranslationX() == -1000) {
                                        // Once the card is parked at -1,000, ll_ad_detail slides
                                        // back to 0 over 300 ms.
                                        viewHolder.ll_ad_detail.animate().translationX(0).setDuration(300).start();
                                    }

                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            }).start();
                        }
                    });
                    viewHolder.tv_video_ad_action.setSelected(true);
                    // When the SDK's button text equals the view_detail string, " >" is appended
                    // on both action views; other texts are shown unchanged.
                    if (context.getResources().getString(R.string.view_detail).equals(ttDrawAd.getButtonText())) {
                        viewHolder.btn_video_ad_action.setText(ttDrawAd.getButtonText() + " >");
                        viewHolder.tv_video_ad_action.setText(ttDrawAd.getButtonText() + " >");
                    } else {
                        viewHolder.btn_video_ad_action.setText(ttDrawAd.getButtonText());
                        viewHolder.tv_video_ad_action.setText(ttDrawAd.getButtonText());
                    }

                    // The container and both action views become SDK click views. Creative views
                    // stay empty, and layoutTitle gets no handler in this layout.
                    List<View> clickViews = new ArrayList<>();
                    clickViews.add(viewHolder.layout_container_ad);
                    List<View> creativeViews = new ArrayList<>();
                    clickViews.add(viewHolder.btn_video_ad_action);
                    clickViews.add(viewHolder.tv_video_ad_action);
                    ttDrawAd.registerViewForInteraction(viewHolder.layout_container_ad, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            AdEventTracker.onAdClick(adInfo);
                            if (interactionListener != null) {
                                interactionListener.onAdClick(view, 0);
                            }
                        }

                        // Same show handling as the scenes 1 to 3 layout, but without the scene 3
                        // reveal.
                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            if (interactionListener != null) {
                                interactionListener.onAdShow(null, 0);
                            }
                            AdEventTracker.onAdShow(adInfo);
                            AdEventTracker.onAdExpose(adInfo);

                            AdPreloadManager.getInstance().preloadDrawAdWf(adSlot);
                        }
                    });

                    ttDrawAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                        @Override
                        public void onVideoLoad(TTFeedAd ttFeedAd) {
                            if (videoListener != null) {
                                videoListener.onVideoLoad();
                            }
                        }

                        @Override
                        public void onVideoError(int errorCode, int extraCode) {
                            if (videoListener != null) {
                                videoListener.onVideoError(errorCode, extraCode);
                            }

                            AdEventTracker.onVideoError(adInfo.posId, "tt", 60009, errorCode + ":" + extraCode);
                        }

                        // This layout has no countdown, so play start only records the time and
                        // forwards the event.
                        @Override
                        public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {
                            playStartTime = System.currentTimeMillis();
                            if (videoListener != null) {
                                videoListener.onVideoAdStartPlay();

                            }

                        }

                        @Override
                        public void onVideoAdPaused(TTFeedAd ttFeedAd) {
                            AdEventTracker.onVideoPause(adInfo, System.currentTimeMillis() - playStartTime);
                            playStartTime = 0;
                            if (videoListener != null) {
                                videoListener.onVideoAdPaused();
                            }
                        }

                        @Override
                        public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {
                            if (videoListener != null) {
                                videoListener.onVideoAdContinuePlay();
                            }
                        }

                        @Override
                        public void onVideoAdComplete(TTFeedAd ttFeedAd) {
                            AdEventTracker.onVideoComplete(adInfo);
                            if (videoListener != null) {
                                videoListener.onVideoAdComplete();
                            }
                        }

                        @Override
                        public void onProgressUpdate(long current, long duration) {
                            if (videoListener != null) {
                                videoListener.onProgressUpdate(current, duration);
                            }
                        }
                    });
                    // Same once-per-listener download reporting as the scenes 1 to 3 layout.
                    if (ttDrawAd.getInteractionType() == 4) {
                        ttDrawAd.setDownloadListener(new TTAppDownloadListener() {
                            private boolean downloadActiveReported;
                            private boolean downloadFinishedReported;

                            @Override
                            public void onIdle() {
                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                if (!downloadActiveReported) {
                                    AdEventTracker.onDownloadStart(adInfo);
                                    downloadActiveReported = true;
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
                                if (!downloadFinishedReported) {
                                    AdEventTracker.onDownloadFinish(adInfo);

                                    if (adInfo != null) {
                                        AppInstallTracker.trackInstall(adInfo.pkgName, adInfo);
                                    }
                                    downloadFinishedReported = true;
                                }
                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {
                            }
                        });
                    }

                }

            }


            // Both tt draw layouts end here. The built view is cached for getDrawView, and success
            // is reported at once with size 0 by 0, before the SDK has shown anything.
            drawView = view;
            listener.onRenderSuccess(view, 0, 0);

        } else if ("gdt".equalsIgnoreCase(source) && gdtData != null) {

            // gdt builds its view synchronously and reports success the same way as tt draw.
            View view = buildGdtView(gdtData);
            drawView = view;
            listener.onRenderSuccess(view, 0, 0);
        } else if ("tt".equalsIgnoreCase(source) && ttExpressAd != null) {


            ttExpressAd.setCanInterruptVideoPlay(true);
            // tt express results arrive through the SDK. Show, click, render failure and render
            // success all go to the interactionListener field, which was set at the top of this
            // method.
            ttExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    if (interactionListener != null) {
                        interactionListener.onAdClick(view, type);
                    }
                    AdEventTracker.onAdClick(adInfo);
                }

                @Override
                public void onAdShow(View view, int type) {
                    if (interactionListener != null) {
                        interactionListener.onAdShow(view, type);
                    }
                    AdEventTracker.onAdShow(adInfo);
                    AdEventTracker.onAdExpose(adInfo);

                    AdPreloadManager.getInstance().preloadDrawAdWf(adSlot);
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    if (interactionListener != null) {
                        interactionListener.onRenderFail(view, msg, code);
                    }
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    if (interactionListener != null) {
                        interactionListener.onRenderSuccess(view, width, height);
                    }
                }
            });

            // Express video callbacks mirror the tt draw ones, but take no ad argument and add an
            // empty retry hook.
            ttExpressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                @Override
                public void onVideoAdStartPlay() {
                    playStartTime = System.currentTimeMillis();
                    if (videoListener != null) {
                        videoListener.onVideoAdStartPlay();
                    }
                }

                @Override
                public void onVideoAdPaused() {
                    AdEventTracker.onVideoPause(adInfo, System.currentTimeMillis() - playStartTime);
                    playStartTime = 0;
                    if (videoListener != null) {
                        videoListener.onVideoAdPaused();
                    }
                }

                @Override
                public void onVideoAdContinuePlay() {
                    if (videoListener != null) {
                        videoListener.onVideoAdContinuePlay();
                    }

                }

                @Override
                public void onVideoAdComplete() {
                    AdEventTracker.onVideoComplete(adInfo);
                    if (videoListener != null) {
                        videoListener.onVideoAdComplete();
                    }
                }

                @Override
                public void onClickRetry() {

                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                    if (videoListener != null) {
                        videoListener.onVideoError(errorCode, extraCode);
                    }

                    AdEventTracker.onVideoError(adInfo.posId, "tt", 60009, errorCode + ":" + extraCode);
                }

                @Override
                public void onVideoLoad() {
                    if (videoListener != null) {
                        videoListener.onVideoLoad();
                    }
                }

                @Override
                public void onProgressUpdate(long current, long duration) {
                    if (videoListener != null) {
                        videoListener.onProgressUpdate(current, duration);
                    }
                }
            });

            // Download reporting for express ads of interaction type 4, with the same once-only
            // flags.
            if (ttExpressAd.getInteractionType() == 4) {
                ttExpressAd.setDownloadListener(new TTAppDownloadListener() {
                    private boolean downloadActiveReported;
                    private boolean downloadFinishedReported;

                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!downloadActiveReported) {
                            AdEventTracker.onDownloadStart(adInfo);
                            downloadActiveReported = true;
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
                        if (!downloadFinishedReported) {
                            AdEventTracker.onDownloadFinish(adInfo);

                            if (adInfo != null) {
                                AppInstallTracker.trackInstall(adInfo.pkgName, adInfo);
                            }
                            downloadFinishedReported = true;
                        }
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
            }
            // Rendering starts only after every listener is attached, so its onRenderSuccess or
            // onRenderFail reaches the caller.
            ttExpressAd.render();

        } else if ("ks".equalsIgnoreCase(source) && ksDrawAd != null) {
            if (listener != null) {
                // ks has no separate render step. Success is reported at once with the view for
                // the current activity, width from UIUtils.getScreenWidthDp and height from
                // UIUtils.getHeight, before the ks listener below is attached.
                float width = UIUtils.getScreenWidthDp(UnionActivityUtils.getInstance().getCurrentActivity());
                float height = UIUtils.getHeight(UnionActivityUtils.getInstance().getCurrentActivity());
                listener.onRenderSuccess(ksDrawAd.getDrawView(UnionActivityUtils.getInstance().getCurrentActivity()), width, height);

            }
            // ks callbacks carry no view or type, so null and 0 are passed to the caller.
            ksDrawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    if (interactionListener != null) {
                        interactionListener.onAdClick(null, 0);
                    }
                    AdEventTracker.onAdClick(adInfo);
                }

                @Override
                public void onAdShow() {
                    if (interactionListener != null) {
                        interactionListener.onAdShow(null, 0);
                    }
                    AdEventTracker.onAdShow(adInfo);
                    AdEventTracker.onAdExpose(adInfo);

                    AdPreloadManager.getInstance().preloadDrawAdWf(adSlot);
                }

                @Override
                public void onVideoPlayStart() {
                    playStartTime = System.currentTimeMillis();
                    if (videoListener != null) {
                        videoListener.onVideoAdStartPlay();
                    }


                    // Scene 1 starts the same countdown as the other paths; its ticks update
                    // ksViewHolder whenever that holder is set.
                    if (scene == 1) {
                        if (adInfo != null && adInfo.videoDuration > 0) {
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                            remainingTime = (long) adInfo.videoDuration;
                            countDownTimer = new CountDownTimer(remainingTime, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    try {
                                        remainingTime -= 1000;
                                        if (millisUntilFinished < 0) {

                                            if (ksViewHolder != null) {
                                                ksViewHolder.ad_video_time.setText("0s");
                                            }
                                        } else {

                                            if (ksViewHolder != null) {
                                                ksViewHolder.ad_video_time.setText(millisUntilFinished / 1000 + "s");
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onFinish() {
                                }
                            };

                            countDownTimer.start();
                        }

                    }
                }

                @Override
                public void onVideoPlayPause() {
                    AdEventTracker.onVideoPause(adInfo, System.currentTimeMillis() - playStartTime);
                    playStartTime = 0;
                    if (videoListener != null) {
                        videoListener.onVideoAdPaused();
                    }

                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }

                @Override
                public void onVideoPlayResume() {
                    if (videoListener != null) {
                        videoListener.onVideoAdContinuePlay();
                    }

                    // Resume restarts the countdown only in scene 1 and only while time is left,
                    // building a new timer from remainingTime. With 15,000 ms and six ticks before
                    // the pause, the new timer runs 9,000 ms.
                    if (scene == 1 && adInfo != null && remainingTime > 0) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }

                        countDownTimer = new CountDownTimer(remainingTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                try {
                                    remainingTime -= 1000;
                                    if (millisUntilFinished < 0) {

                                        if (ksViewHolder != null) {
                                            ksViewHolder.ad_video_time.setText("0s");
                                        }
                                    } else {

                                        if (ksViewHolder != null) {
                                            ksViewHolder.ad_video_time.setText(millisUntilFinished / 1000 + "s");
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onFinish() {
                            }
                        };

                        countDownTimer.start();
                    }
                }

                @Override
                public void onVideoPlayError() {
                    if (videoListener != null) {
                        videoListener.onVideoError(403, 403);
                    }

                    // The ks error callback gives no codes, so 403 is sent for both values and
                    // reported as "403:403" under 60009.
                    AdEventTracker.onVideoError(adInfo.posId, "ks", 60009, 403 + ":" + 403);
                }

                @Override
                public void onVideoPlayEnd() {
                    AdEventTracker.onVideoComplete(adInfo);
                    if (videoListener != null) {
                        videoListener.onVideoAdComplete();
                    }
                }
            });
        }


    }

    @Override
    public final void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }


    /**
     * Null when no adInfo is attached.
     */
    @Override
    public final String source() {
        return adInfo == null ? null : adInfo.source;
    }

    /**
     * Inflates the gdt layout, fills it by scene, binds click areas and media to the SDK, and
     * attaches the event listener, storing gdtViewHolder for those callbacks. It returns null only
     * for a null ad.
     */
    private View buildGdtView(NativeUnifiedADData gdtAd) {

        if (gdtAd == null) {
            return null;
        }

        final Context context = AdUnionTool.getAdTool().getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.listitem_gdt_ad_draw_video, null);
        gdtViewHolder = new GDTDrawVideoAdViewHolder(view);

        // Any exception from text setup through bindAdToView is swallowed. The steps after the
        // failing one are skipped, but the media and event listeners below are still attached and
        // the view is still returned.
        try {

            // Scene 3 starts hidden, as in the tt layout. Scene 1 shows the container, and shows
            // the countdown text when adInfo has a positive duration. Every scene other than 1
            // hides the countdown and uses the title as the description.
            if (scene == 3) {
                gdtViewHolder.adInfoContainer.setVisibility(View.GONE);
            }

            if (scene == 1) {
                gdtViewHolder.adInfoContainer.setVisibility(View.VISIBLE);


                if (adInfo != null && adInfo.videoDuration > 0) {
                    gdtViewHolder.ad_video_time.setVisibility(View.VISIBLE);
                } else {
                    gdtViewHolder.ad_video_time.setVisibility(View.GONE);
                }
                gdtViewHolder.tv_ad_desc.setText(context.getResources().getString(R.string.ad_draw_reward_desc));
            } else {
                gdtViewHolder.ad_video_time.setVisibility(View.GONE);
                gdtViewHolder.tv_ad_desc.setText(gdtAd.getTitle());
            }


            List<View> clickViews = new ArrayList<>();

            List<View> creativeViews = new ArrayList<>();

            // Scene 0 swaps the info container for the detail card: app name, title, action label
            // and icon. The icon is a creative view and the action text a click view.
            if (scene == 0) {
                gdtViewHolder.adInfoContainer.setVisibility(View.GONE);
                gdtViewHolder.rl_ad_detail_card.setVisibility(View.VISIBLE);

                // The app name comes from getAppMiitInfo and falls back to adInfo.appName when it
                // is missing or empty. With neither, the empty or null value is set as is.
                String appName = gdtAd.getAppMiitInfo() == null ? "" : gdtAd.getAppMiitInfo().getAppName();
                if (TextUtils.isEmpty(appName)) {
                    if (adInfo != null) {
                        appName = adInfo.appName;
                    }
                }
                gdtViewHolder.tv_app_name.setText(appName);
                gdtViewHolder.tv_app_desc.setText(gdtAd.getTitle());
                gdtViewHolder.tv_video_ad_action.setText(gdtAd.isAppAd() ? R.string.feed_ad_action_download : R.string.feed_ad_action_landing);
                creativeViews.add(gdtViewHolder.iv_app_icon);
                clickViews.add(gdtViewHolder.tv_video_ad_action);

                //icon
                Glide.with(context)
                        .load(gdtAd.getIconUrl())
                        .into(gdtViewHolder.iv_app_icon);

                // Close here only hides the card, without the slide used in the tt layout.
                gdtViewHolder.iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gdtViewHolder.rl_ad_detail_card.setVisibility(View.GONE);
                    }
                });
            } else {
                gdtViewHolder.ad_title.setText(gdtAd.getTitle());

                gdtViewHolder.ad_action.setText(gdtAd.isAppAd() ? R.string.feed_ad_action_download : R.string.feed_ad_action_landing);

                // Copies the SDK icon URL into adInfo, so this branch needs a non-null adInfo; a
                // failure here ends in the catch below.
                adInfo.iconUrl = gdtAd.getIconUrl();
                //布局容器可点击
                if (!gdtAd.isAppAd()) {
                    creativeViews.add(gdtViewHolder.layoutTitle);
                } else {
                    gdtViewHolder.layoutTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Dialog dialog = UnionSDKDialog.showDownloadSureDialog(context, new UnionSDKDialog.OnDownloadDialogBtnClickListener() {
                                @Override
                                public void onCancel() {
                                    if (customItemClickListener != null) {
                                        customItemClickListener.onCancel();
                                    }
                                }

                                @Override
                                public void onDownload() {
                                    // Confirming clicks layoutAction, which is bound as a click
                                    // view below, so the tap goes through the SDK.
                                    gdtViewHolder.layoutAction.performClick();


                                    if (customItemClickListener != null) {
                                        customItemClickListener.onDownload();
                                    }
                                }
                            }, adInfo);

                            if (customItemClickListener != null) {
                                customItemClickListener.onTitleClick(gdtAd.getAdPatternType());
                            }
                            if (UnionActivityUtils.getInstance().getCurrentActivity() != null && !UnionActivityUtils.getInstance().getCurrentActivity().isDestroyed() && !UnionActivityUtils.getInstance().getCurrentActivity().isFinishing()) {
                                dialog.show();
                            }

                        }
                    });
                }
                clickViews.add(gdtViewHolder.layoutAction);

            }

            // Binds the container with the collected click and creative views; the layout params
            // argument is passed as null.
            gdtAd.bindAdToView(context, gdtViewHolder.layout_container_ad, null, clickViews, creativeViews);

        } catch (Exception e) {
        }
        // pattern type 2 is a video ad
        if (gdtAd.getAdPatternType() == 2) {
            // Media options: autoplay policy 1, sound on in the feed, muted on the detail page, no
            // progress bar. The media listener below drives the scene 1 countdown.
            VideoOption.Builder builder = new VideoOption.Builder();
            builder.setAutoPlayPolicy(1);
            builder.setAutoPlayMuted(false);
            builder.setDetailPageMuted(true);
            builder.setNeedProgressBar(false);
            gdtAd.bindMediaView(gdtViewHolder.video_layout, builder.build(), new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                }

                @Override
                public void onVideoLoading() {
                }

                @Override
                public void onVideoReady() {
                }

                @Override
                public void onVideoStart() {
                    playStartTime = System.currentTimeMillis();
                    if (videoListener != null) {
                        videoListener.onVideoAdStartPlay();
                    }

                    // Same scene 1 countdown as the tt path, shown on gdtViewHolder.
                    if (scene == 1) {
                        if (adInfo != null && adInfo.videoDuration > 0) {
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                            remainingTime = (long) adInfo.videoDuration;
                            countDownTimer = new CountDownTimer(remainingTime, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    try {
                                        remainingTime -= 1000;
                                        if (millisUntilFinished < 0) {

                                            if (gdtViewHolder != null) {
                                                gdtViewHolder.ad_video_time.setText("0s");
                                            }
                                        } else {

                                            if (gdtViewHolder != null) {
                                                gdtViewHolder.ad_video_time.setText(millisUntilFinished / 1000 + "s");
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onFinish() {
                                }
                            };

                            countDownTimer.start();
                        }
                    }
                }

                @Override
                public void onVideoPause() {
                    AdEventTracker.onVideoPause(adInfo, System.currentTimeMillis() - playStartTime);
                    playStartTime = 0;
                    if (videoListener != null) {
                        videoListener.onVideoAdPaused();
                    }

                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }

                @Override
                public void onVideoResume() {
                    if (videoListener != null) {
                        videoListener.onVideoAdContinuePlay();
                    }
                    // Resume always drops the old timer, then starts a new one from remainingTime
                    // if it is positive. remainingTime is set only by the scene 1 start, so other
                    // scenes keep it at 0 and get no timer.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    if (remainingTime > 0) {


                        countDownTimer = new CountDownTimer(remainingTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                try {
                                    remainingTime -= 1000;
                                    if (millisUntilFinished < 0) {

                                        if (gdtViewHolder != null) {
                                            gdtViewHolder.ad_video_time.setText("0s");
                                        }
                                    } else {

                                        if (gdtViewHolder != null) {
                                            gdtViewHolder.ad_video_time.setText(millisUntilFinished / 1000 + "s");
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onFinish() {
                            }
                        };

                        countDownTimer.start();
                    }
                }

                @Override
                public void onVideoCompleted() {
                    AdEventTracker.onVideoComplete(adInfo);
                    if (videoListener != null) {
                        videoListener.onVideoAdComplete();
                    }

                    // Completion forces the countdown text to "0s".
                    if (gdtViewHolder.ad_video_time != null) {
                        gdtViewHolder.ad_video_time.setText("0s");
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    if (videoListener != null) {
                        // The SDK gives one error code, so it is sent as both codes. The report
                        // pairs that code with the error message.
                        videoListener.onVideoError(adError.getErrorCode(), adError.getErrorCode());
                    }

                    AdEventTracker.onVideoError(adInfo.posId, "gdt", 60009, adError.getErrorCode() + ":" + adError.getErrorMsg());
                }

                @Override
                public void onVideoClicked() {
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    if (videoListener != null) {
                        videoListener.onVideoLoad();
                    }
                }

                @Override
                public void onVideoStop() {
                }
            });
        }

        // Exposure, click, error and status events are listened to for every gdt ad, whether it is
        // a video or not. Exposure mirrors the tt show handling, including the 3.5 s scene 3
        // reveal.
        gdtAd.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                if (interactionListener != null) {
                    interactionListener.onAdShow(null, 0);
                }
                AdEventTracker.onAdShow(adInfo);
                AdEventTracker.onAdExpose(adInfo);
                AdPreloadManager.getInstance().preloadDrawAdWf(adSlot);

                final RelativeLayout adInfoLayout = (gdtViewHolder == null ? null : gdtViewHolder.adInfoContainer);
                if (adInfoLayout != null) {
                    try {
                        if (scene == 3) {
                            adInfoLayout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (adInfoLayout != null) {
                                        TranslateAnimation animation = new TranslateAnimation(
                                                Animation.RELATIVE_TO_SELF, 0f,
                                                Animation.RELATIVE_TO_SELF, 0f,

                                                Animation.RELATIVE_TO_SELF, 1f,
                                                Animation.RELATIVE_TO_SELF, 0f);

                                        animation.setDuration(400);
                                        adInfoLayout.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                adInfoLayout.setVisibility(View.VISIBLE);
                                                adInfoLayout.startAnimation(animation);
                                            }
                                        }, 500);
                                    }
                                }
                            }, 3000);
                        }
                    } catch (Exception e) {
                    }
                }

            }

            @Override
            public void onADClicked() {
                if (interactionListener != null) {
                    interactionListener.onAdClick(null, 0);
                }
                AdEventTracker.onAdClick(adInfo);
            }

            @Override
            public void onADError(AdError adError) {
                // Errors go to onRenderFail with a null view, even though setInteractionListener
                // has already reported success for this ad.
                if (interactionListener != null) {
                    interactionListener.onRenderFail(null, adError.getErrorMsg(), adError.getErrorCode());
                }
            }

            @Override
            public void onADStatusChanged() {
                // Keeps both action labels in step with the app status. 0 and 32 give the download
                // label, 1 the open label, 4 a fixed text with the getProgress percent, and 8 and
                // 16 their own fixed texts; anything else gets the landing label. Non-app ads set
                // the landing label on ad_action only, and exceptions are swallowed.
                try {
                    if (gdtAd.isAppAd()) {
                        final int status = gdtAd.getAppStatus();
                        switch (status) {
                            case 0:
                            case 32:
                                gdtViewHolder.ad_action.setText(R.string.feed_ad_action_download);
                                gdtViewHolder.tv_video_ad_action.setText(R.string.feed_ad_action_download);
                                break;
                            case 1:
                                gdtViewHolder.ad_action.setText(R.string.draw_ad_action_open);
                                gdtViewHolder.tv_video_ad_action.setText(R.string.draw_ad_action_open);
                                break;
                            case 4:
                                gdtViewHolder.ad_action.setText("下载" + gdtAd.getProgress() + "%");
                                gdtViewHolder.tv_video_ad_action.setText("下载" + gdtAd.getProgress() + "%");
                                break;
                            case 8:
                                gdtViewHolder.ad_action.setText("安装");
                                gdtViewHolder.tv_video_ad_action.setText("安装");
                                break;
                            case 16:
                                gdtViewHolder.ad_action.setText("下载失败，重新下载");
                                gdtViewHolder.tv_video_ad_action.setText("下载失败，重新下载");
                                break;
                            default:
                                gdtViewHolder.ad_action.setText(R.string.feed_ad_action_landing);
                                gdtViewHolder.tv_video_ad_action.setText(R.string.feed_ad_action_landing);
                                break;
                        }
                    } else {
                        gdtViewHolder.ad_action.setText(R.string.feed_ad_action_landing);
                    }
                } catch (Exception ex) {
                }

            }
        });

        // Returned even when the try block above stopped part way.
        return view;
    }

}
