// Stand-in for the Audience Network SDK (an ad service, not rebuilt here): what this app calls, no more.
package com.facebook.ads;

import android.text.TextUtils;

/**
 * Carries the listener to loadAd, which answers at once and makes no network call: loaded for a
 * placement id, an error for an empty one.
 */
public class LoadAdConfig<L extends AdListener> {
    L listener;

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }

    void load(Ad ad) {
        if (TextUtils.isEmpty(ad.getPlacementId())) {
            listener.onError(ad, new AdError(1001, "No fill"));
        } else {
            listener.onAdLoaded(ad);
        }
    }
}
