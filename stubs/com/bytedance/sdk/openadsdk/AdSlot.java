package com.bytedance.sdk.openadsdk;

/** Stand-in for the tt (ByteDance) ad SDK's AdSlot: not the real SDK; holds the code id and the ad count. */
public class AdSlot {
    private final String codeId;
    private final int adCount;

    private AdSlot(String codeId, int adCount) {
        this.codeId = codeId;
        this.adCount = adCount;
    }

    String getCodeId() {
        return codeId;
    }

    int getAdCount() {
        return adCount;
    }

    public static class Builder {
        private String codeId;
        private int adCount = 1;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public AdSlot build() {
            // A count below 1 falls back to the default of one ad.
            return new AdSlot(codeId, adCount < 1 ? 1 : adCount);
        }
    }
}
