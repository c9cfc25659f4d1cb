package com.bytedance.sdk.openadsdk;

import android.os.Handler;

/**
 * Part of the tt (ByteDance) ad SDK stand-in, not the real SDK (package-private helper): plays the
 * download that follows a click on a download ad (interaction type 4), shared by all tt stand-in ads.
 */
final class StandInDownload {
    static final int DOWNLOAD_INTERACTION_TYPE = 4;
    private static final long TOTAL_BYTES = 1024L;

    private StandInDownload() {
    }

    static void afterClick(Handler handler, int interactionType, final TTAppDownloadListener listener) {
        if (interactionType != DOWNLOAD_INTERACTION_TYPE || listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadActive(TOTAL_BYTES, 0L, "", "");
                listener.onDownloadFinished(TOTAL_BYTES, "", "");
            }
        });
    }
}
