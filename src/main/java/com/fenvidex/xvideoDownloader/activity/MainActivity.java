/*
 * Runs the home screen of an in-app browser. onCreate loads the banner and native ads, creates or
 * recovers the browser-manager fragment, stamps the date and time once, and wires the search bar,
 * bottom bar, promo views and every shortcut tile. Typed text, the keyboard's go key, the shortcut
 * tiles and the launch intent all end in browserManager.loadUrl, and text that is not an address
 * becomes a web search. The back button and the home button share state through the static
 * showInterAd flag and VDApp.instance.adCloseCallback, which together decide whether an
 * interstitial, the close callback or the exit screen comes next. Fragments are found by string
 * tag, so these tags must match the ones used wherever those fragments are added.
 */
package com.fenvidex.xvideoDownloader.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenvidex.xvideoDownloader.ExitFragment;
import com.fenvidex.xvideoDownloader.R;
import com.fenvidex.xvideoDownloader.StartupManager;
import com.fenvidex.xvideoDownloader.VDApp;
import com.fenvidex.xvideoDownloader.ads.AdsManager;
import com.fenvidex.xvideoDownloader.ads.BannerAdLoadListener;
import com.fenvidex.xvideoDownloader.ads.NativeAdLoadListener;
import com.fenvidex.xvideoDownloader.browsing.BrowserManager;
import com.fenvidex.xvideoDownloader.browsing.BrowserWindow;
import com.fenvidex.xvideoDownloader.main.SearchTextWatcher;
import com.fenvidex.xvideoDownloader.main.SettingsFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

/**
 * Home screen that hosts the headless browser fragment "BM", the search bar and the shortcut
 * tiles. It reads its ad and tile settings from the static fields of SplashActivity; while those
 * are unset, as after the process is restarted, the app's own ad ids are used and Qureka is hidden.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * Static, so every instance shares it and it survives a recreated activity in the same
     * process. onBackPressed clears it after showing the first interstitial, so only the first
     * plain back press shows an ad and later presses open the exit screen; nothing here sets it
     * back to true.
     */
    public static Boolean showInterAd = true;
    public EditText searchBar;
    public ImageView searchCancelButton;
    public BottomNavigationView bottomNav;
    public LinearLayout adContainer;
    /**
     * Assigned in onCreate; the back, settings and tab handlers look fragments up in it by tag, so
     * they rely on onCreate having run.
     */
    public FragmentManager fragmentManager;
    /**
     * Headless fragment tagged "BM"; onCreate reuses an existing instance found under that tag
     * instead of adding a second one.
     */
    public BrowserManager browserManager;
    /**
     * Data of the launching intent, loaded by onStart once and then set to null.
     */
    public Uri launchUri;
    /**
     * Receives every permission result passed on by onRequestPermissionsResult, so it must be
     * assigned before a result arrives.
     */
    public ActivityCompat.OnRequestPermissionsResultCallback permissionHelper;

    /**
     * Selecting the home tab removes the Downloads and History fragments if they are present.
     * Other tabs are not acted on here, yet they still return true, so the navigation view shows
     * them as selected.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            if (item.getItemId() == R.id.navigation_home) {
                removeDownloadsFragment();
                removeHistoryFragment();
            }
            return true;
        }
    };

    /**
     * Kept in VDApp.instance.adCloseCallback. While it is set, a plain back press calls close()
     * instead of showing an ad or the exit screen, and the home button clears it.
     */
    public interface AdCloseCallback {
        void close();
    }

    /**
     * Picks one action from what is on screen. If Downloads or History is present, the close
     * callback runs, the browser is shown and the home tab is selected, and that selection removes
     * those fragments through navListener. If Settings is present, the browser and bottom bar come
     * back. Otherwise a set close callback wins; with none, the first press shows an interstitial
     * and each later press puts ExitFragment on the back stack.
     */
    @Override
    public void onBackPressed() {


        if (fragmentManager.findFragmentByTag("Downloads") != null || fragmentManager.findFragmentByTag("History") != null) {

            VDApp.instance.adCloseCallback.close();
            browserManager.showBrowser();
            bottomNav.setSelectedItemId(R.id.navigation_home);

        } else if (fragmentManager.findFragmentByTag("Settings") != null) {
            VDApp.instance.adCloseCallback.close();
            browserManager.showBrowser();
            bottomNav.setVisibility(View.VISIBLE);
        } else {
            AdCloseCallback adCloseCallback = VDApp.instance.adCloseCallback;

            if (adCloseCallback != null) {
                adCloseCallback.close();
            } else {
                if (showInterAd) {
                    AdsManager.getInstance().showInterstitial(this);
                    showInterAd = false;
                } else {
                    ExitFragment fragment = new ExitFragment();
                    FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, fragment, ExitFragment.class.getSimpleName());
                    transaction.addToBackStack(null);
                    transaction.commit();
                }

            }
        }
    }

    /**
     * Handles the settings, search, search-cancel and home buttons registered in onCreate; any
     * other id passes through the switch with no effect.
     */
    @Override
    @SuppressLint("InlinedApi")
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_settings:
                // Settings opens only when it is not already present, so repeated taps do not
                // stack copies. While it shows, browsing is paused and the browser, bottom bar and
                // ad area are hidden.
                if (fragmentManager.findFragmentByTag("Settings") == null) {

                    browserManager.pauseBrowsing();
                    browserManager.hideBrowser();
                    bottomNav.setVisibility(View.GONE);

                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.main_content, new SettingsFragment(), "Settings");
                    transaction.commit();


                    adContainer.setVisibility(View.GONE);
                    break;
                }
                break;
            case R.id.btn_search:
                String url = searchBar.getText().toString();

                if (Patterns.WEB_URL.matcher(url).matches()) {
                    if (!url.startsWith("http")) {
                        url = "http://" + url;
                    }
                } else {
                    url = "https://google.com/search?q=" + Uri.encode(url);
                }
                browserManager.loadUrl(url);
                break;
            case R.id.btn_search_cancel:
                searchBar.getText().clear();
                break;
            case R.id.btn_home:

                // The home button shows an interstitial, empties the search bar, removes every
                // browser window and then clears the close callback, so the next plain back press
                // takes the ad or exit path.
                AdsManager.getInstance().showInterstitial(this);

                searchBar.getText().clear();

                // Close every open browser window
                // Each window is removed in its own transaction, then dropped from the list
                // through the iterator. Calling windows.remove() inside this loop would throw
                // ConcurrentModificationException.
                if (!browserManager.windows.isEmpty()) {
                    Iterator<BrowserWindow> iterator = browserManager.windows.iterator();
                    while (iterator.hasNext()) {
                        BrowserWindow window = iterator.next();
                        FragmentTransaction windowTransaction = browserManager.getFragmentManager().beginTransaction();
                        windowTransaction.remove(window);
                        windowTransaction.commit();
                        iterator.remove();
                    }
                }
                // Throws NullPointerException if the browser manager reports no host activity.
                Objects.requireNonNull(browserManager.getHostActivity());

                VDApp.instance.adCloseCallback = null;

                break;
        }
    }


    /**
     * Builds the whole screen in one pass. The fields fragmentManager, browserManager, searchBar
     * and bottomNav, which the click, back and editor handlers use, are all assigned here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // setStatusBarColor exists only from Lollipop on, so older devices keep the theme's status
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
        }

        // parseBoolean gives true only for "true" in any letter case. A null or any other value
        // gives false.
        if (Boolean.parseBoolean(SplashActivity.showFbInterOnStart)) {
            AdsManager.getInstance().showInterstitial(this);
        }

        // Banner ad
        AdsManager bannerAdsManager = AdsManager.getInstance();
        AdView adView;
        // facebookAdStatus is still null when SplashActivity has not completed a successful
        // response in this process; the app's own ids are used then.
        if ("true".equalsIgnoreCase(SplashActivity.facebookAdStatus)) {
            adView = new AdView(this, SplashActivity.fbBannerId, AdSize.BANNER_HEIGHT_50);
        } else {
            adView = new AdView(this, getString(R.string.FB_Banner_ID), AdSize.BANNER_HEIGHT_50);
        }
        RelativeLayout bannerContainer = findViewById(R.id.adViewContainer);
        // The banner view is added to its container before loading starts, and the listener gets
        // the shared AdsManager and this activity along with the load result.
        bannerContainer.setVisibility(View.VISIBLE);
        bannerContainer.addView(adView);
        BannerAdLoadListener bannerAdListener = new BannerAdLoadListener(bannerAdsManager, this);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(bannerAdListener).build());

        // Native ad
        AdsManager nativeAdsManager = AdsManager.getInstance();
        NativeAdLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        nativeAdContainer.setVisibility(View.VISIBLE);
        NativeAd nativeAd;
        // The same facebookAdStatus check as for the banner, so the remote ids are used for both
        // ad types or for neither.
        if ("true".equalsIgnoreCase(SplashActivity.facebookAdStatus)) {
            nativeAd = new NativeAd(this, SplashActivity.fbNativeId);
        } else {
            nativeAd = new NativeAd(this, getString(R.string.FB_Native_ID));
        }
        // The listener receives the ad object and the container made visible above.
        NativeAdLoadListener nativeAdListener = new NativeAdLoadListener(nativeAdsManager, this, nativeAd, nativeAdContainer);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());


        // StartupManager.instance is one instance for the whole process, created on first use
        // here. attach runs on every onCreate, so a recreated activity attaches again to the same
        // instance.
        if (StartupManager.instance == null) {
            StartupManager.instance = new StartupManager();
        }
        StartupManager.instance.attach(this);

        // Null when the activity starts without data, as it does when the splash starts it.
        launchUri = getIntent().getData();
        adContainer = findViewById(R.id.adView);
        adContainer.setVisibility(View.VISIBLE);

        fragmentManager = getSupportFragmentManager();

        // After a configuration change or a restored process the fragment manager already holds
        // the "BM" fragment, and reusing it avoids a second manager under the same tag.
        browserManager = (BrowserManager) getSupportFragmentManager().findFragmentByTag("BM");

        if (browserManager == null) {
            browserManager = new BrowserManager(this);

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // Added without a container id, so the manager has no view in this activity's layout.
            fragmentTransaction.add(browserManager, "BM");
            fragmentTransaction.commit();
        }

        // Day.month.four-digit year, and a 12-hour clock. These values are computed once at
        // creation and never refreshed.
        SimpleDateFormat simpleDateFormat_date = new SimpleDateFormat("dd.MM.yyyy");
        SimpleDateFormat simpleDateFormat_time = new SimpleDateFormat("hh:mm");

        // "aa" gives the AM/PM marker in the default locale, shown next to the 12-hour time.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat_ampm = new SimpleDateFormat("aa");
        // At 2:05 in the afternoon time_n is "02:05" and, in an English locale, ampm_n is "PM".
        String date_n = simpleDateFormat_date.format(new Date());
        String time_n = simpleDateFormat_time.format(new Date());
        String ampm_n = simpleDateFormat_ampm.format(new Date());

        TextView time = findViewById(R.id.time);

        TextView ampm = findViewById(R.id.ampm);
        TextView date = findViewById(R.id.date);
        time.setText(time_n);
        ampm.setText(ampm_n);
        date.setText(date_n);
        bottomNav = findViewById(R.id.nav_view);
        bottomNav.setOnNavigationItemSelectedListener(navListener);

        // Shortcut tiles; each gets a listener below that passes one fixed site address to
        // browserManager.loadUrl, which loads it in the current browser.
        ImageView hotstar = findViewById(R.id.hotstar);
        ImageView imdb = findViewById(R.id.imdb);
        ImageView primeVideo = findViewById(R.id.primevidoe);
        ImageView netflix = findViewById(R.id.netflix);
        ImageView facebook = findViewById(R.id.fb);
        ImageView twitter = findViewById(R.id.twitter);
        ImageView google = findViewById(R.id.google);
        ImageView alibaba = findViewById(R.id.alibaba);
        ImageView flipkart = findViewById(R.id.flipkart);
        ImageView amazon = findViewById(R.id.amazon);
        ImageView aliexpres = findViewById(R.id.aliexpres);
        ImageView etsy = findViewById(R.id.etsy);
        ImageView lenskart = findViewById(R.id.lenskart);
        ImageView ebay = findViewById(R.id.ebay);
        ImageView spotify = findViewById(R.id.spotify);
        ImageView ganna = findViewById(R.id.ganna);
        ImageView jiosaavn = findViewById(R.id.jiosavan);
        ImageView wynk = findViewById(R.id.wynk);
        ImageView hungama = findViewById(R.id.hungama);


        ImageView qurekaButton = findViewById(R.id.qureka);
        ImageView qurekaNativeButton = findViewById(R.id.qureka_native);
        ImageView qurekaWinButton = findViewById(R.id.qureka2);

        CardView qurekaCard = findViewById(R.id.qurk_card);
        LinearLayout qurekaNativeLayout = findViewById(R.id.qurk_nativ);
        // Only the exact lowercase "true" shows the promo card and strip, because unlike the ad
        // checks above this comparison is case-sensitive. A null value, as when the splash has not
        // filled the field, hides them.
        String show_qureka = SplashActivity.qurekaShowButton;
        if ("true".equals(show_qureka)) {
            qurekaCard.setVisibility(View.VISIBLE);
            qurekaNativeLayout.setVisibility(View.VISIBLE);

            // Glide loads the three promo images only in the branch where their views are shown.
            Glide.with(MainActivity.this).load("https://media-host.example/live_lab_videos/qureka_graphics/qureka.gif").into(qurekaButton);
            Glide.with(MainActivity.this).load("https://media-host.example/live_lab_videos/qureka_graphics/qureka_win.png").into(qurekaWinButton);
            Glide.with(MainActivity.this).load("https://media-host.example/live_lab_videos/qureka_graphics/techskill.png").into(qurekaNativeButton);

        } else {
            qurekaCard.setVisibility(View.GONE);
            qurekaNativeLayout.setVisibility(View.GONE);
        }

        // These listeners are attached even when the promo views are hidden. With a null
        // qurekaLink, Uri.parse throws inside the try block of openInCustomTab, so the error is
        // logged and nothing opens.
        qurekaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openInCustomTab(SplashActivity.qurekaLink);

            }
        });

        qurekaWinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The win image hands its tap to the main promo button, so both open the same
                // link.
                qurekaButton.performClick();

            }
        });

        qurekaNativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openInCustomTab(SplashActivity.qurekaLink);

            }
        });


        hotstar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                browserManager.loadUrl("https://www.hotstar.com/");
            }
        });
        imdb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                browserManager.loadUrl("https://www.imdb.com/");
            }
        });
        primeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                browserManager.loadUrl("https://www.primevideo.com/");
            }
        });
        netflix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                browserManager.loadUrl("https://www.netflix.com/");
            }
        });

        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                browserManager.loadUrl("https://www.facebook.com/");

            }
        });

        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                browserManager.loadUrl("https://twitter.com/");

            }
        });

        google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                browserManager.loadUrl("https://www.google.com/");

            }
        });
        alibaba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                browserManager.loadUrl("https://www.alibaba.com/");

            }
        });
        flipkart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                browserManager.loadUrl("https://www.flipkart.com/");

            }
        });
        amazon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                browserManager.loadUrl("https://www.amazon.com/");

            }
        });
        aliexpres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                browserManager.loadUrl("https://www.aliexpress.com/");

            }
        });
        etsy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                browserManager.loadUrl("https://www.etsy.com/");

            }
        });
        lenskart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                browserManager.loadUrl("https://www.lenskart.com/");

            }
        });
        ebay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                browserManager.loadUrl("https://www.ebay.com/");

            }
        });

        spotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                browserManager.loadUrl("https://www.spotify.com/");

            }
        });

        ganna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                browserManager.loadUrl("https://gaana.com/");

            }
        });

        jiosaavn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                browserManager.loadUrl("https://www.jiosaavn.com/");

            }
        });

        wynk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                browserManager.loadUrl("https://wynk.in/music");

            }
        });

        hungama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                browserManager.loadUrl("https://www.hungama.com/");

            }
        });


        // The search-cancel, search, home and settings buttons all go to this activity's onClick
        // and are told apart by view id.
        searchCancelButton = findViewById(R.id.btn_search_cancel);
        searchCancelButton.setOnClickListener(this);

        ImageView searchButton = findViewById(R.id.btn_search);
        searchBar = findViewById(R.id.et_search_bar);
        searchBar.addTextChangedListener(new SearchTextWatcher(MainActivity.this));

        // The keyboard's go key goes to onEditorAction and the search button to onClick; both
        // build the address by the same rule.
        searchBar.setOnEditorActionListener(this);
        searchButton.setOnClickListener(this);

        ImageView homebtn = findViewById(R.id.btn_home);
        homebtn.setOnClickListener(this);

        ImageView settingsbtn = findViewById(R.id.btn_settings);
        settingsbtn.setOnClickListener(this);


    }

    /**
     * Applies the search button's address-or-search rule to the keyboard's go key. It returns
     * false in every case, which tells the framework the action was not consumed.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other actions, such as done or search, are ignored.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            String url = searchBar.getText().toString();

            if (Patterns.WEB_URL.matcher(url).matches()) {
                if (!url.startsWith("http")) {
                    url = "http://" + url;
                }
            } else {
                url = "https://google.com/search?q=" + Uri.encode(url);
            }
            browserManager.loadUrl(url);
            return false;
        }
        return false;
    }

    /**
     * Removes the fragment tagged "Downloads" in its own transaction. It does nothing when no such
     * fragment exists, so calling it twice is harmless.
     */
    public final void removeDownloadsFragment() {
        Fragment prev = fragmentManager.findFragmentByTag("Downloads");

        if (prev != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(prev);
            fragmentTransaction.commit();
        }
    }

    /**
     * Works like removeDownloadsFragment, but for the fragment tagged "History".
     */
    public final void removeHistoryFragment() {
        Fragment prev = fragmentManager.findFragmentByTag("History");

        if (prev != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(prev);
            fragmentTransaction.commit();
        }
    }


    /**
     * Asks the system to view weburl with custom-tab extras: a session entry with a null binder, a
     * fixed toolbar colour and instant apps allowed. The intent is limited to one browser package,
     * so if that package is absent startActivity throws ActivityNotFoundException. The catch logs
     * that error and swallows it, and any other failure, such as a null weburl, ends the same way.
     */
    @SuppressLint("ResourceType")
    public void openInCustomTab(String weburl) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Bundle extras = new Bundle();

            // The session key has to be present, even with a null binder, for a supporting browser
            // to treat the intent as a custom-tab request.
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor("#66bb6a"));
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            intent.setPackage("com.android.chrome");
            // FLAG_ACTIVITY_NEW_TASK is required because the start goes
            // through the application context, not this activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(weburl));
            getApplicationContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the result to the framework first and then to permissionHelper, which must be set by
     * this time.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Runs after onCreate, so browserManager is already set when the launch address loads.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The launch address is loaded once, so returning to the foreground keeps the current page.
        if (launchUri != null) {
            browserManager.loadUrl(launchUri.toString());
            launchUri = null;
        }
    }
}
