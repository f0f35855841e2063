// Stand-in for the Audience Network SDK (an ad service, not rebuilt here): what this app calls, no more.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Has no ad content: its texts are its placement id. */
public class NativeAd extends PlacementAd<NativeAdListener> {
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public String getAdvertiserName() {
        return getPlacementId();
    }

    public String getAdCallToAction() {
        return getPlacementId();
    }

    public void registerViewForInteraction(View view) {
        view.setOnClickListener(v -> config.listener.onAdClicked(this));
    }
}
