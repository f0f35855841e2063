// Stand-in for the Audience Network SDK (an ad service, not rebuilt here): what this app calls, no more.
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** A banner strip that shows its placement id once loaded. */
public class AdView extends TextView implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setGravity(Gravity.CENTER);
        setMinHeight((int) (adSize.heightDp * context.getResources().getDisplayMetrics().density));
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public LoadAdConfig<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        setText(placementId);
        config.load(this);
    }
}
