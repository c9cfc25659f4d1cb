package com.bytedance.sdk.openadsdk;

/** Stand-in for the tt (ByteDance) ad SDK's TTImage: not the real SDK; just an image url. */
public class TTImage {
    private final String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
