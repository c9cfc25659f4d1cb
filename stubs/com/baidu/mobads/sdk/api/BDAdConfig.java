/** Stand-in for the Baidu (ssp) ad SDK's BDAdConfig: not the real SDK; records the app id for local loads. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {

    static final int ERROR_NOT_INITIALIZED = 30001;
    static final int ERROR_BAD_PLACE_ID = 30002;

    private static String initializedAppsid;

    private final String appsid;

    private BDAdConfig(String appsid) {
        this.appsid = appsid;
    }

    public void init() {
        initializedAppsid = appsid;
    }

    /** Returns 0 when a load may go ahead, else one of the error codes above. */
    static int checkRequest(String adPlaceId) {
        if (initializedAppsid == null || initializedAppsid.isEmpty()) {
            return ERROR_NOT_INITIALIZED;
        }
        if (adPlaceId == null || adPlaceId.isEmpty()) {
            return ERROR_BAD_PLACE_ID;
        }
        return 0;
    }

    static String messageFor(int code) {
        if (code == ERROR_NOT_INITIALIZED) {
            return "BDAdConfig.init was not called with an appsid";
        }
        return "adPlaceId is empty";
    }

    public static class Builder {

        private String appsid;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appsid);
        }
    }
}
