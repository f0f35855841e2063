package com.fenvidex.xvideoDownloader.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.fenvidex.xvideoDownloader.R;

/**
 * The banner's listener. When the banner fails to load, its container is hidden, so that no empty
 * strip stays on screen.
 */
public class BannerAdLoadListener implements AdListener {
    private final AdsManager adsManager;
    private final Activity activity;

    public BannerAdLoadListener(AdsManager adsManager, Activity activity) {
        this.adsManager = adsManager;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("BannerAd", "Not loaded: " + adError.getErrorMessage());
        activity.findViewById(R.id.adViewContainer).setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
