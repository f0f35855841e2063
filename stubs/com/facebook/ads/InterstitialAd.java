// Stand-in for the Audience Network SDK (an ad service, not rebuilt here): what this app calls, no more.
package com.facebook.ads;

import android.content.Context;

/** show() reports the ad displayed, then dismissed; nothing is drawn. */
public class InterstitialAd extends PlacementAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public boolean show() {
        config.listener.onInterstitialDisplayed(this);
        config.listener.onInterstitialDismissed(this);
        return true;
    }
}
