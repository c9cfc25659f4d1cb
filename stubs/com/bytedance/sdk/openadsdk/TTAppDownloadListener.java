package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the tt (ByteDance) ad SDK's TTAppDownloadListener: not the real SDK. The stand-in ads
 * call onDownloadActive then onDownloadFinished after a click on an ad of interaction type 4.
 */
public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
