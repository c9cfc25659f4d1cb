/** Stand-in for the Sigmob ad SDK's WindAdOptions: not the real SDK; holds the app id. */
package com.sigmob.windad;

public class WindAdOptions {

    final String appId;

    public WindAdOptions(String appId) {
        this.appId = appId;
    }
}
