/*
 * Fetches remote settings at startup and then hands control to MainActivity. onCreate builds the
 * settings address from three string resources and, when a network is connected, sends one GET
 * through a handler built around an ApiService that holds this activity as its callback.
 * onResponse, the ApiService.Callback method, gets the parsed reply with a tag that it checks
 * against settingsRequestTag. A good reply fills the public static fields that MainActivity reads,
 * and MainActivity starts one second later. Every failure shows a toast, so this class only starts
 * MainActivity after all the fields are set.
 */
package com.fenvidex.xvideoDownloader.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.onesignal.OneSignal;
import com.fenvidex.xvideoDownloader.R;
import com.fenvidex.xvideoDownloader.network.ApiResponseHandler;
import com.fenvidex.xvideoDownloader.network.ApiService;

import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity implements ApiService.Callback {


    /**
     * Travels with the request and is compared in onResponse to recognise the settings reply; it
     * is a label only and is never itself requested.
     */
    public String settingsRequestTag = "stats-api.example/live-score-stats-api";

    /**
     * Static, so the values outlive this activity; they stay null until onCreate runs in the
     * current process.
     */
    public static String liveMatchPart, dataMorePart, dataEndPart, liveDataPart, liveDataFull, liveLabBaseUrl;

    /**
     * Raw strings from the server that callers read in their own way; MainActivity, for example,
     * compares facebookAdStatus ignoring case but qurekaShowButton exactly. They stay null until a
     * good reply arrives, and a reply that fails partway can leave only the earlier ones set.
     */
    public static String qurekaShowButton, qurekaLink, admobBannerId, admobInterId, admobNativeId, admobStatus, fbBannerId, fbInterId, fbNativeId, facebookAdStatus, showFbInterOnStart,admobOpenAdId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        OneSignal.LOG_LEVEL logLevel = OneSignal.LOG_LEVEL.VERBOSE;
        OneSignal.LOG_LEVEL visualLevel = OneSignal.LOG_LEVEL.NONE;
        OneSignal.setLogLevel(logLevel, visualLevel);

        OneSignal.initWithContext(this);


        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");


        liveMatchPart = getString(R.string.live_metch);
        dataMorePart = getString(R.string.data_more);
        dataEndPart = getString(R.string.dataend);
        // The parts join in order, then the fixed folder follows, so resources "a", "b" and "c/"
        // would give liveLabBaseUrl "abc/live_lab_videos/" and a request to
        // ".../live_lab_videos/x_browser_ads".
        liveDataPart = liveMatchPart + dataMorePart;
        liveDataFull = liveDataPart + dataEndPart;


        liveLabBaseUrl = liveDataFull + "live_lab_videos/";

        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline here.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

        // When offline, a toast is shown and the splash closes.
        if (isConnected) {

            RequestParams params = new RequestParams();
            ApiService apiService = new ApiService(SplashActivity.this);
            AsyncHttpClient client = new AsyncHttpClient();
            String url = liveLabBaseUrl + "x_browser_ads";
            // The handler carries settingsRequestTag so that onResponse can match the reply to
            // this request.
            ResponseHandlerInterface responseHandler = new ApiResponseHandler(
                    apiService, settingsRequestTag);
            client.get(url, params, responseHandler);

        } else {
            Toast.makeText(this, "Please Check Your Internet Connection!!!", Toast.LENGTH_LONG).show();
            finish();

        }


    }

    /**
     * Only a reply whose tag equals settingsRequestTag and whose success is 1 stores settings and
     * moves on. A reply with any other tag shows the toast but leaves the splash open.
     */
    @Override
    public void onResponse(JSONObject response, String urlName) {
        try {


            if (urlName.equals(settingsRequestTag)) {


                // When success is not 1, nothing is stored; the error toast shows and the splash closes.
                if (response.getInt("success") == 1) {

                    // Every key read below must be present. A missing one throws JSONException,
                    // which is logged and, as above, shown and closes the splash.
                    int adtype = response.getInt("adtype");
                    int ads_counter = response.getInt("ads_counter");
                    admobBannerId = response.getString("AD_MOB_APP_ID_Banner");
                    admobInterId = response.getString("AD_MOB_APP_ID_Inter");
                    admobNativeId = response.getString("AD_MOB_APP_ID_Native");
                    admobStatus = response.getString("AD_MOB_STATUS");
                    fbBannerId = response.getString("FB_Banner_ID");
                    fbInterId = response.getString("FB_Inter_ID");
                    fbNativeId = response.getString("FB_Native_ID");
                    facebookAdStatus = response.getString("FACEBOOK_AD_STATUS");
                    showFbInterOnStart = response.getString("Show_FB_Inter_ON_Start");
                    admobOpenAdId = response.getString("AD_MOB_APP_ID_OpenAd");
                    qurekaShowButton = response.getString("Qureka_Show_button");
                    qurekaLink = response.getString("Qureka_Link");

                    // MainActivity starts one second later, and finish() after startActivity takes
                    // the splash off the back stack, so back does not return to it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent i = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(i);
                            finish();
                        }
                    }, 1000);

                } else {
                    Toast.makeText(SplashActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    finish();
                }

            }else {
                Toast.makeText(SplashActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(SplashActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
            finish();
        }
    }
}
