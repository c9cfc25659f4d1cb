/** Stand-in for the ks (Kuaishou) ad SDK's SdkConfig: not the real SDK; only holds the app id. */
package com.kwad.sdk.api;

public class SdkConfig {

    private final String appId;

    private SdkConfig(String appId) {
        this.appId = appId;
    }

    String getAppId() {
        return appId;
    }

    public static class Builder {

        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(appId);
        }
    }
}
