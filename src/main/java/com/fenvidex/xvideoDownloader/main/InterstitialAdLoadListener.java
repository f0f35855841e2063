/*
 * Listens to one interstitial load started by AdsManager.showInterstitial and shows the ad the
 * moment it loads, logging errors and display events under one tag.
 */
package com.fenvidex.xvideoDownloader.main;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fenvidex.xvideoDownloader.activity.MainActivity;

/**
 * Shows the interstitial as soon as it is loaded.
 */
public class InterstitialAdLoadListener implements InterstitialAdListener {
    /**
     * MainActivityTest reads the log lines under this tag to tell whether an interstitial
     * appeared.
     */
    private static final String TAG = "InterstitialAd";
    private final Context context;
    private final MainActivity activity;
    private final InterstitialAd interstitialAd;

    public InterstitialAdLoadListener(Context context, MainActivity activity, InterstitialAd interstitialAd) {
        this.context = context;
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Showing from the load callback means no ad is kept for later, so each load gives at most
        // one display.
        interstitialAd.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(TAG, "Not loaded: " + adError.getErrorMessage());
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Logs "Displayed: " plus the placement id, for example "Displayed: inter" for the id the
        // tests set.
        Log.d(TAG, "Displayed: " + ad.getPlacementId());
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.d(TAG, "Dismissed: " + ad.getPlacementId());
    }
}
