/*
 * Robolectric tests of DrawVideoAdImpl, the draw video ad a host app gets. They cover, per network
 * (tt, gdt, ks, adx) and scene: which views the built layout shows, and that show and click reach
 * both the listener and the event log. They also cover the countdown label, delayed entry
 * animations, download dialogs, gdt action labels by app status, and what release and destroy
 * stop. Ads either come through a one-entry draw waterfall and AdPreloadManager (load), or are
 * built directly from a network ad fetched through the SDK's loaders (slot, ttAd, gdtAd).
 */
package com.lannevel.union.sdk.ad;

import static com.lannevel.union.sdk.TestSupport.advance;
import static com.lannevel.union.sdk.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.LiquidDrawVideoAd;
import com.lannevel.adx.sdk.entity.AdSetting.Data.As.Wf.So;
import com.lannevel.union.sdk.R;
import com.lannevel.union.sdk.TestSupport;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.loader.AppInstallTracker;
import com.lannevel.union.sdk.loader.LoadSupport;
import com.lannevel.union.sdk.loader.SplashRenderer;
import com.lannevel.union.sdk.preload.AdPreloadManager;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrawVideoAdImplTest {

    /**
     * Appends one word per callback in call order, so a test compares a whole sequence with one
     * string. onRenderSuccess keeps the view instead, and onTitleClick appends its int, e.g.
     * title4.
     */
    static class Rec implements UnionDrawVideoAd.InteractionListener, UnionDrawVideoAd.VideoListener, UnionDrawVideoAd.CustomItemClickListener {
        final List<String> log = new ArrayList<>();
        View rendered;
        public void onAdClick(View v, int t) { log.add("click"); }
        public void onAdShow(View v, int t) { log.add("show"); }
        public void onRenderFail(View v, String m, int c) { log.add("fail"); }
        public void onRenderSuccess(View v, float w, float h) { rendered = v; }
        public void onVideoLoad() { log.add("load"); }
        public void onVideoError(int e, int x) { log.add("error"); }
        public void onVideoAdStartPlay() { log.add("start"); }
        public void onVideoAdPaused() { log.add("pause"); }
        public void onVideoAdContinuePlay() { log.add("continue"); }
        public void onVideoAdComplete() { log.add("complete"); }
        public void onProgressUpdate(long c, long d) { log.add("progress"); }
        public void onCancel() { log.add("cancel"); }
        public void onDownload() { log.add("download"); }
        public void onTitleClick(int t) { log.add("title" + t); }
        String s() { return String.join(",", log); }
    }

    /** Loads one draw ad through the slot's waterfall, as a host app gets it. */
    static UnionDrawVideoAd load(long slotId, int scene, String channel, String unitId, int slotType) {
        // A one-entry waterfall leaves the preload only the given channel, unit id and slot type
        // to load from.
        AdTool.getAdTool().getAdxManager().setDrawWaterfall(slotId,
                Collections.singletonList(new So(channel, unitId, 1, 0, slotType, "2")));
        UnionAdSlot slot = new UnionAdSlot();
        slot.setSlotId(slotId);
        slot.setScene(scene);
        // idle() runs what the preload posted to the main looper before the cached ad is read.
        AdPreloadManager.getInstance().preloadDrawAdWf(slot);
        idle();
        return AdPreloadManager.getInstance().getDrawAd(slotId);
    }

    /** For the stand-in-only calls: the network ad loaded through the loader, wrapped as AdPreloadManager wraps it. */
    static UnionAdSlot slot(long slotId, int scene, String channel) {
        // Unit and app ids are built from the channel, e.g. tt-u and tt-app; the app id matches
        // what TestSupport.start registers for that channel.
        UnionAdSlot slot = new UnionAdSlot();
        slot.setSlotId(slotId);
        slot.setScene(scene);
        slot.setAdCount(1);
        slot.setUnitId(channel + "-u");
        slot.setAppId(channel + "-app");
        return slot;
    }

    static AdInfo info(UnionAdSlot slot, String channel) {
        // The countdown label starts from this 15000 ms: after 2000 ms of play it reads 13s.
        AdInfo info = LoadSupport.newAdInfo(slot, channel);
        info.videoDuration = 15000;
        return info;
    }

    static TTDrawFeedAd ttAd(UnionAdSlot slot) {
        final List<TTDrawFeedAd> got = new ArrayList<>();
        // The listener collects into got; idle() lets the load deliver first, and got.get(0)
        // throws if nothing loaded.
        AppInstallTracker.adNative(slot).loadDrawFeedAd(AppInstallTracker.adSlot(slot), new TTAdNative.DrawFeedAdListener() {
            public void onError(int code, String message) { }
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) { got.addAll(ads); }
        });
        idle();
        return got.get(0);
    }

    static NativeUnifiedADData gdtAd(UnionAdSlot slot) {
        final List<NativeUnifiedADData> got = new ArrayList<>();
        // Same pattern as ttAd for a gdt native ad; loadData(1) asks for one ad.
        new NativeUnifiedAD(SplashRenderer.init(slot), slot.getUnitId(), new NativeADUnifiedListener() {
            public void onADLoaded(List<NativeUnifiedADData> ads) { got.addAll(ads); }
            public void onNoAD(AdError error) { }
        }).loadData(1);
        idle();
        return got.get(0);
    }

    static void show(Activity activity, View view) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        idle();
    }

    static int vis(View root, int id) {
        // -1 marks a view the layout does not contain, so tests can tell absent from GONE.
        View v = root.findViewById(id);
        return v == null ? -1 : v.getVisibility();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean logged(String event, long slotId) {
        for (String line : TestSupport.events()) {
            // Matches the event by its first word and by the posId field; the spaces on both sides
            // keep posId=610 from matching a line with posId=6100.
            if (line.startsWith(event + " ") && line.contains(" posId=" + slotId + " ")) return true;
        }
        return false;
    }

    @Test
    public void everySourceBuildsItsViewReportsRenderAndPassesShowAndClickOn() {
        Activity activity = TestSupport.start();
        // g and v are the expected visibilities; a = -1 means the view must be absent from the
        // layout.
        int g = View.GONE, v = View.VISIBLE, a = -1;
        // channel, scene, slot type, view that must be visible, view that must be gone (-1: absent), click view
        Object[][] cases = {
                {"tt", 1, 1, R.id.ad_video_time, R.id.btn_video_ad_action, a, R.id.layoutAction},
                {"tt", 2, 1, R.id.adInfoContainer, R.id.ad_video_time, g, R.id.layoutTitle},
                {"tt", 0, 1, R.id.btn_video_ad_action, R.id.ad_title, a, R.id.tv_video_ad_action},
                {"gdt", 0, 0, R.id.rl_ad_detail_card, R.id.adInfoContainer, g, R.id.tv_video_ad_action},
                {"gdt", 1, 0, R.id.ad_video_time, R.id.rl_ad_detail_card, g, R.id.layoutAction},
                {"gdt", 2, 0, R.id.adInfoContainer, R.id.ad_video_time, g, R.id.layoutAction},
                {"ks", 0, 0, 0, 0, 0, 0}, {"tt", 0, 0, 0, 0, 0, 0}, {"adx", 0, 0, 0, 0, 0, 0}};
        // Each row gets its own slot id from 6100 up, so logged() only sees that row's events.
        for (int i = 0; i < cases.length; i++) {
            Object[] c = cases[i];
            String ch = (String) c[0];
            long slotId = 6100 + i;
            // Rows whose view columns are 0 skip the visibility checks and click the root view;
            // the ks row uses unit id 123.
            UnionDrawVideoAd ad = load(slotId, (int) c[1], ch, "ks".equals(ch) ? "123" : ch + "-u", (int) c[2]);
            Rec rec = new Rec();
            ad.setInteractionListener(rec);
            idle();
            View view = ad.getDrawView();
            // Setting the interaction listener is what renders: after idle() the view passed to
            // onRenderSuccess is the one getDrawView returns.
            assertSame(ch + i, view, rec.rendered);
            if ((int) c[3] != 0) {
                assertEquals(ch + i, v, vis(view, (int) c[3]));
                assertEquals(ch + i, (int) c[5], vis(view, (int) c[4]));
            }
            show(activity, view);
            ((int) c[6] == 0 ? view : view.findViewById((int) c[6])).performClick();
            idle();
            // adx rows expect nothing in the listener and no logged events; every other source
            // must report show, expose and click.
            boolean reported = !"adx".equals(ch);
            assertEquals(ch + i, reported ? "show,click" : "", rec.s());
            assertEquals(ch + i, reported, logged("show", slotId) && logged("expose", slotId) && logged("click", slotId));
            ad.release();
        }
    }

    @Test
    public void videoCallbacksCountdownEntryAnimationAndDownloadDialog() {
        Activity activity = TestSupport.start();
        // tt native, scene 1: the label counts down and freezes on pause; resume does not restart it.
        UnionAdSlot slot = slot(6200, 1, "tt");
        // Interaction type 4 makes the title tap open the download dialog, and onTitleClick
        // reports that 4.
        TTDrawFeedAd tt = ttAd(slot);
        tt.setInteractionType(4);
        DrawVideoAdImpl ad = new DrawVideoAdImpl(tt, info(slot, "tt"), slot);
        Rec rec = new Rec();
        ad.setInteractionListener(rec);
        ad.setVideoListener(rec);
        ad.setCustomItemClickListener(rec);
        View view = ad.getDrawView();
        show(activity, view);
        advance(2000);
        assertEquals("13s", text(view, R.id.ad_video_time));
        tt.pauseVideo();
        advance(3000);
        tt.resumeVideo();
        advance(3000);
        assertEquals("13s", text(view, R.id.ad_video_time));
        // a tap on a download ad's title asks first; its download button clicks the action view
        view.findViewById(R.id.layoutTitle).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        advance(20000);
        // title4 comes from the title tap, and click and download from the dialog's positive
        // button. progress and complete arrive while the 20000 ms advance lets the video run out.
        assertEquals("show,load,start,pause,continue,title4,click,download,progress,complete", rec.s());
        // Each of these steps also writes its own tracker event under posId 6200.
        for (String event : new String[]{"video_pause", "click", "download_start", "download_finish", "video_complete"}) {
            assertTrue(event, logged(event, 6200));
        }

        // gdt, scene 1: resume() restarts the paused countdown from what is left.
        slot = slot(6201, 1, "gdt");
        NativeUnifiedADData gdt = gdtAd(slot);
        // The gdt constructor takes an extra int, passed here equal to the slot's scene 1.
        ad = new DrawVideoAdImpl(gdt, info(slot, "gdt"), 1, slot);
        rec = new Rec();
        ad.setInteractionListener(rec);
        ad.setVideoListener(rec);
        view = ad.getDrawView();
        show(activity, view);
        advance(2000);
        gdt.pauseVideo();
        advance(3000);
        // The label holds 13s through the 3000 ms pause. One second after resume() it reads 11s,
        // and 20 s later it stops at 0s.
        assertEquals("13s", text(view, R.id.ad_video_time));
        ad.resume();
        advance(1000);
        assertEquals("11s", text(view, R.id.ad_video_time));
        advance(20000);
        assertEquals("0s", text(view, R.id.ad_video_time));
        assertEquals("show,load,start,pause,continue,complete", rec.s());

        // tt full layout: render() fades the details in and shows the action button after 3 s.
        UnionDrawVideoAd full = load(6202, 0, "tt", "tt-u", 1);
        full.setInteractionListener(new Rec());
        show(activity, full.getDrawView());
        full.render();
        View button = full.getDrawView().findViewById(R.id.btn_video_ad_action);
        // At 2900 ms the button is still GONE while the details card is already VISIBLE; 200 ms
        // later, past 3000 ms, the button shows.
        advance(2900);
        assertEquals(View.GONE, button.getVisibility());
        assertEquals(View.VISIBLE, vis(full.getDrawView(), R.id.rl_ad_detail_card));
        advance(200);
        assertEquals(View.VISIBLE, button.getVisibility());

        // adx: render() starts the video.
        LiquidDrawVideoAd adx = new LiquidDrawVideoAd(activity, "adx-u");
        new DrawVideoAdImpl(adx, new AdInfo(), slot(6203, 0, "adx")).render();
        // The adx wrapper starts playback from render(); after idle() the ad reports playing.
        idle();
        assertTrue(adx.isPlaying());
    }

    @Test
    public void releaseDestroyAndTheAdFacts() throws Exception {
        Activity activity = TestSupport.start();
        LiquidDrawVideoAd liquid = new LiquidDrawVideoAd(activity, "adx-u");
        liquid.setTitle("Game");
        UnionDrawVideoAd adx = new DrawVideoAdImpl(liquid, new AdInfo(), slot(6300, 0, "adx"));
        // id, title and duration come from the LiquidDrawVideoAd: its unit id, its title and 15.0.
        assertEquals("adx-u Game 15.0", adx.getId() + " " + adx.getTitle() + " " + adx.getVideoDuration());
        assertEquals("0", adx.getCacheTime());
        // getCacheTime is in whole seconds and follows real time: 0 at once, then 1 after sleeping
        // 1100 ms.
        Thread.sleep(1100);
        assertEquals("1", adx.getCacheTime());
        adx.release();
        // After release, id and title are empty and the duration is 0.0, so the joined string is a
        // space then 0.0; the view is gone too.
        assertEquals(" 0.0", adx.getId() + adx.getTitle() + " " + adx.getVideoDuration());
        assertNull(adx.getDrawView());

        // tt native, scene 1: release stops the countdown, drops the view and the listeners.
        UnionDrawVideoAd tt = load(6301, 1, "tt", "tt-u", 1);
        assertEquals("tt-u 15.0", tt.getId() + " " + tt.getVideoDuration());
        Rec rec = new Rec();
        tt.setInteractionListener(rec);
        View view = tt.getDrawView();
        show(activity, view);
        // One second of play shows 14s. After release the label stays there though the clock moves
        // on 3000 ms. A later click on the detached view reaches no listener, so only the earlier
        // show is logged.
        advance(1000);
        tt.release();
        advance(3000);
        assertEquals("14s", text(view, R.id.ad_video_time));
        assertNull(tt.getDrawView());
        view.findViewById(R.id.layoutAction).performClick();
        assertEquals("show", rec.s());

        // destroy() ends the network ad: its video never completes.
        for (String ch : new String[]{"tt", "gdt"}) {
            // Slot ids 6302 and 6303 keep the two channels' events apart, both in scene 2.
            UnionDrawVideoAd ad = load("tt".equals(ch) ? 6302 : 6303, 2, ch, ch + "-u", 1);
            rec = new Rec();
            ad.setInteractionListener(rec);
            ad.setVideoListener(rec);
            show(activity, ad.getDrawView());
            ad.destroy();
            advance(20000);
            // destroy() right after the show: even 20 s later the listener has no complete.
            assertFalse(ch, rec.log.contains("complete"));
        }

        // tt express: release() destroys the ad but keeps its view, which no longer reports a show.
        UnionDrawVideoAd express = load(6304, 0, "tt", "tt-u", 0);
        express.setInteractionListener(new Rec());
        express.release();
        show(activity, express.getDrawView());
        // Attaching the released express view afterwards logs no show for 6304.
        assertFalse(logged("show", 6304));

        // tt full layout: release() during the fade-in and before the button's delays ends them quietly.
        UnionDrawVideoAd fading = load(6305, 0, "tt", "tt-u", 1);
        fading.setInteractionListener(new Rec());
        show(activity, fading.getDrawView());
        fading.render();
        advance(100);
        fading.release();
        // There is no assertion here: the check is that the pending fade and the delayed button
        // show run out over 5000 ms without throwing on the released ad.
        advance(5000);
    }

    @Test
    public void gdtActionLabelsFollowTheAppStatusAndAppAdsAskBeforeDownload() {
        Activity activity = TestSupport.start();
        UnionAdSlot slot = slot(6400, 2, "gdt");
        NativeUnifiedADData gdt = gdtAd(slot);
        // As an app ad, the action label follows the app status and the title tap asks before
        // downloading.
        gdt.setAppAd(true);
        DrawVideoAdImpl ad = new DrawVideoAdImpl(gdt, info(slot, "gdt"), 2, slot);
        Rec rec = new Rec();
        ad.setInteractionListener(rec);
        ad.setCustomItemClickListener(rec);
        View view = ad.getDrawView();
        show(activity, view);
        assertEquals("立即下载", text(view, R.id.ad_action));
        // Of the seven statuses only 4 puts the progress into its label (42%). Statuses 32 and 0
        // give the initial label, and 64 gives the label a non-app ad also gets.
        gdt.setProgress(42);
        int[] statuses = {1, 4, 8, 16, 32, 0, 64};
        String[] labels = {"立即打开", "下载42%", "安装", "下载失败，重新下载", "立即下载", "立即下载", "查看详情"};
        for (int i = 0; i < statuses.length; i++) {
            gdt.setAppStatus(statuses[i]);
            assertEquals(labels[i], text(view, R.id.ad_action));
            // Both action views, ad_action and tv_video_ad_action, must carry the same label for
            // each status.
            assertEquals(labels[i], text(view, R.id.tv_video_ad_action));
        }
        view.findViewById(R.id.layoutTitle).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // onTitleClick reports 2 for this ad; the dialog's positive button then yields click and
        // download.
        assertEquals("show,title2,click,download", rec.s());

        gdt.setAppAd(false);
        gdt.setAppStatus(1);
        // No longer an app ad, status 1 no longer gives its open label but the same label as
        // status 64.
        assertEquals("查看详情", text(view, R.id.ad_action));
    }

    @Test
    public void sceneThreeShowsTheInfoBlockThreeAndAHalfSecondsAfterTheShow() {
        Activity activity = TestSupport.start();
        for (String ch : new String[]{"tt", "gdt"}) {
            UnionDrawVideoAd ad = load("tt".equals(ch) ? 6500 : 6501, 3, ch, ch + "-u", 1);
            ad.setInteractionListener(new Rec());
            View view = ad.getDrawView();
            // GONE before attach, still GONE 3400 ms after the show, VISIBLE by 3600 ms, for both
            // tt and gdt.
            assertEquals(ch, View.GONE, vis(view, R.id.adInfoContainer));
            show(activity, view);
            advance(3400);
            assertEquals(ch, View.GONE, vis(view, R.id.adInfoContainer));
            advance(200);
            assertEquals(ch, View.VISIBLE, vis(view, R.id.adInfoContainer));
        }
    }

    @Test
    public void onlyTheFirstInteractionListenerIsBound() {
        Activity activity = TestSupport.start();
        UnionDrawVideoAd ad = load(6600, 2, "tt", "tt-u", 1);
        Rec first = new Rec();
        Rec second = new Rec();
        ad.setInteractionListener(first);
        View view = ad.getDrawView();
        ad.setInteractionListener(second);
        // The second listener neither rebuilds nor rebinds: the view is the same, second is never
        // rendered and gets no show or click.
        assertSame(view, ad.getDrawView());
        show(activity, view);
        view.findViewById(R.id.layoutAction).performClick();
        assertEquals("show,click", first.s());
        assertNull(second.rendered);
        assertEquals("", second.s());
    }
}
