// Stand-in for the Audience Network SDK (an ad service, not rebuilt here): what this app calls, no more.
package com.facebook.ads;

/** What InterstitialAd and NativeAd share: a placement id, and the config that loaded it. */
abstract class PlacementAd<L extends AdListener> implements Ad {
    private final String placementId;
    LoadAdConfig<L> config;

    PlacementAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public LoadAdConfig<L> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<L> config) {
        this.config = config;
        config.load(this);
    }
}
