/*
 * Fills and shows a native ad once the ad network reports it loaded, or hides its container when
 * loading fails. onAdLoaded builds the ad view from the native_ad layout, fills in the advertiser
 * name and call to action from the NativeAd passed in, swaps the view into the NativeAdLayout and
 * registers it for clicks.
 */
package com.fenvidex.xvideoDownloader.ads;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.fenvidex.xvideoDownloader.R;

/**
 * Once the native ad is loaded, shows its texts and call to action in its container and registers
 * them for clicks; when it fails, the container is hidden.
 */
public class NativeAdLoadListener implements NativeAdListener {
    private final AdsManager adsManager;
    private final Activity activity;
    private final NativeAd nativeAd;
    private final NativeAdLayout nativeAdLayout;

    public NativeAdLoadListener(AdsManager adsManager, Activity activity, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        this.adsManager = adsManager;
        this.activity = activity;
        this.nativeAd = nativeAd;
        this.nativeAdLayout = nativeAdLayout;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Inflated without attaching, so that the container can be cleared first; the parent is
        // still passed so the view gets its layout parameters.
        View adView = LayoutInflater.from(activity).inflate(R.layout.native_ad, nativeAdLayout, false);
        ((TextView) adView.findViewById(R.id.native_ad_title)).setText(nativeAd.getAdvertiserName());
        ((TextView) adView.findViewById(R.id.native_ad_call_to_action)).setText(nativeAd.getAdCallToAction());
        // Clearing first means a second load replaces the ad view instead of stacking another one
        // beside it.
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
        nativeAd.registerViewForInteraction(adView);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("NativeAd", "Not loaded: " + adError.getErrorMessage());
        nativeAdLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
