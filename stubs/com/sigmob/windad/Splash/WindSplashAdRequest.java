/** Stand-in for the Sigmob ad SDK's WindSplashAdRequest: not the real SDK; holds the placement id. */
package com.sigmob.windad.Splash;

public class WindSplashAdRequest {

    private final String placementId;

    public WindSplashAdRequest(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
