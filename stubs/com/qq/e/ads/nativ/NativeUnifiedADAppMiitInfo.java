/** Stand-in for the gdt (Tencent) ad SDK's NativeUnifiedADAppMiitInfo: not the real SDK; holds the app name. */
package com.qq.e.ads.nativ;

public class NativeUnifiedADAppMiitInfo {

    private String appName = "";

    NativeUnifiedADAppMiitInfo() {
    }

    public String getAppName() {
        return appName;
    }
}
