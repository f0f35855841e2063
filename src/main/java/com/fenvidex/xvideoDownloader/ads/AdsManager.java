package com.fenvidex.xvideoDownloader.ads;

import com.facebook.ads.InterstitialAd;
import com.fenvidex.xvideoDownloader.R;
import com.fenvidex.xvideoDownloader.activity.MainActivity;
import com.fenvidex.xvideoDownloader.activity.SplashActivity;
import com.fenvidex.xvideoDownloader.main.InterstitialAdLoadListener;

/**
 * The one AdsManager of the process.
 */
public class AdsManager {
    private static AdsManager instance;

    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    /**
     * Loads an interstitial with the settings' placement id when FACEBOOK_AD_STATUS is "true", else
     * with the app's own, and shows it once it is loaded.
     */
    public void showInterstitial(MainActivity activity) {
        InterstitialAd interstitialAd;
        if ("true".equalsIgnoreCase(SplashActivity.facebookAdStatus)) {
            interstitialAd = new InterstitialAd(activity, SplashActivity.fbInterId);
        } else {
            interstitialAd = new InterstitialAd(activity, activity.getString(R.string.FB_Inter_ID));
        }
        InterstitialAdLoadListener listener = new InterstitialAdLoadListener(activity, activity, interstitialAd);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
    }
}
