/*
 * Drives MainActivity under Robolectric with SplashActivity's static settings filled in, then
 * checks the home screen's clock, search bar, tiles, browser windows, back handling, Settings and
 * exit screens, and the ads. Each test starts a fresh activity. The helpers click or press back
 * and then run the main looper, because fragment commits and ad callbacks are posted rather than
 * run at once. Back handling is checked through VDApp.adCloseCallback, which the windows, Settings
 * and the exit screen take over in turn.
 */
package com.fenvidex.xvideoDownloader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenvidex.xvideoDownloader.activity.MainActivity;
import com.fenvidex.xvideoDownloader.activity.SplashActivity;
import com.fenvidex.xvideoDownloader.browsing.BrowserWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    /**
     * The settings are static and some tests change them, so every test resets them here before it
     * starts the activity; the interstitial checks rely on showInterAd being on.
     */
    @Before
    public void setSettingsAsTheSplashWould() {
        SplashActivity.facebookAdStatus = "true";
        SplashActivity.fbBannerId = "banner";
        SplashActivity.fbInterId = "inter";
        SplashActivity.fbNativeId = "native";
        SplashActivity.showFbInterOnStart = "false";
        SplashActivity.qurekaShowButton = "true";
        SplashActivity.qurekaLink = "https://qureka.example/";
        MainActivity.showInterAd = true;
    }

    private MainActivity start(Intent intent) {
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return activity;
    }

    /**
     * Idling the looper lets the transactions committed by the click run before the test looks at
     * the fragments.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void back() {
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Matches BrowserManager.closeTopWindow: the last window in the list is the one on top.
     */
    private BrowserWindow topWindow() {
        return activity.browserManager.windows.get(activity.browserManager.windows.size() - 1);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * InterstitialAdLoadListener logs "Displayed: " plus the placement id, so this finds an
     * interstitial shown with the test's id.
     */
    private static boolean interstitialShown() {
        return ShadowLog.getLogsForTag("InterstitialAd").stream().anyMatch(log -> log.msg.equals("Displayed: inter"));
    }

    @Test
    public void showsTheDateTimeAndAmPm() {
        start(null);
        // The date must be two digits, a dot, two digits, a dot and four digits; the time must be
        // two digits, a colon and two digits.
        assertTrue(text(R.id.date).matches("\\d\\d\\.\\d\\d\\.\\d{4}"));
        assertTrue(text(R.id.time).matches("\\d\\d:\\d\\d"));
        assertFalse(text(R.id.ampm).isEmpty());
    }

    @Test
    public void theCancelButtonShowsWhileTheBarHasTextAndClearsIt() {
        start(null);
        // setText fires SearchTextWatcher, which shows the cancel button because the length is
        // above zero.
        activity.searchBar.setText("cats");
        assertEquals(View.VISIBLE, activity.searchCancelButton.getVisibility());
        click(R.id.btn_search_cancel);
        assertEquals("", activity.searchBar.getText().toString());
        // Clearing the bar fires the watcher again with length zero, which hides the button.
        assertEquals(View.GONE, activity.searchCancelButton.getVisibility());
    }

    @Test
    public void searchOpensAddressesAsTypedAndSearchesOtherText() {
        start(null);
        activity.searchBar.setText("example.com");
        click(R.id.btn_search);
        assertEquals("http://example.com", shadowOf(topWindow().webView).getLastLoadedUrl());
        assertTrue(topWindow().isVisible());
        activity.searchBar.setText("https://example.com/a");
        click(R.id.btn_search);
        assertEquals("https://example.com/a", shadowOf(topWindow().webView).getLastLoadedUrl());
        activity.searchBar.setText("cats and dogs");
        // The keyboard's Go action is expected to search just as the button does.
        activity.onEditorAction(activity.searchBar, EditorInfo.IME_ACTION_GO, null);
        shadowOf(getMainLooper()).idle();
        assertEquals("https://google.com/search?q=cats%20and%20dogs", shadowOf(topWindow().webView).getLastLoadedUrl());
    }

    @Test
    public void aTileOpensItsSite() {
        start(null);
        click(R.id.jiosavan);
        assertEquals("https://www.jiosaavn.com/", shadowOf(topWindow().webView).getLastLoadedUrl());
    }

    @Test
    public void backClosesTheTopWindow() {
        start(null);
        click(R.id.imdb);
        click(R.id.netflix);
        // With two windows open, back removes only the later one and leaves the first page in
        // place.
        back();
        assertEquals(1, activity.browserManager.windows.size());
        assertEquals("https://www.imdb.com/", shadowOf(topWindow().webView).getLastLoadedUrl());
        back();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof BrowserWindow));
        // Closing the last window clears the callback, as closeTopWindow does once the list is
        // empty.
        assertNull(VDApp.instance.adCloseCallback);
    }

    @Test
    public void homeClosesEveryWindowClearsTheBarAndShowsAnInterstitial() {
        start(null);
        click(R.id.imdb);
        click(R.id.netflix);
        activity.searchBar.setText("cats");
        // Home is expected to close every window at once, clear the bar and, with showInterAd on,
        // show an interstitial.
        click(R.id.btn_home);
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof BrowserWindow));
        assertTrue(activity.browserManager.windows.isEmpty());
        assertEquals("", activity.searchBar.getText().toString());
        assertNull(VDApp.instance.adCloseCallback);
        assertTrue(interstitialShown());
    }

    @Test
    public void settingsOpensOverThePausedBrowserAndBackClosesIt() {
        start(null);
        click(R.id.imdb);
        // Kept so the test can check that closing Settings restores the window's callback, which
        // SettingsFragment saved in onCreate.
        MainActivity.AdCloseCallback windowCallback = VDApp.instance.adCloseCallback;
        click(R.id.btn_settings);
        Fragment settings = activity.getSupportFragmentManager().findFragmentByTag("Settings");
        assertTrue(settings.isVisible());
        // The test expects the windows to be hidden and their WebViews paused while Settings is
        // open.
        assertTrue(topWindow().isHidden());
        assertTrue(shadowOf(topWindow().webView).wasOnPauseCalled());
        assertEquals(View.GONE, activity.bottomNav.getVisibility());
        assertEquals(View.GONE, activity.adContainer.getVisibility());
        // Back reaches SettingsFragment.close through the callback; its onDestroy then puts the
        // saved callback back, which the assertSame below checks by identity.
        back();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Settings"));
        assertTrue(topWindow().isVisible());
        assertEquals(View.VISIBLE, activity.bottomNav.getVisibility());
        assertSame(windowCallback, VDApp.instance.adCloseCallback);
    }

    @Test
    public void backOnTheHomeScreenShowsAnInterstitialThenTheExitScreen() {
        start(null);
        // On the home screen, the first back shows an interstitial, the second opens the exit
        // screen, the third closes it through ExitFragment.close, and the fourth opens it again so
        // that its exit button can be clicked.
        back();
        assertTrue(interstitialShown());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ExitFragment"));
        back();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ExitFragment").isVisible());
        back();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ExitFragment"));
        back();
        click(R.id.btn_exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensTheLinkItWasStartedWithOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://start.example/"))).setup();
        activity = controller.get();
        assertEquals("https://start.example/", shadowOf(topWindow().webView).getLastLoadedUrl());
        // Taking the activity through a stop and a restart must not load the start link into a
        // second window.
        controller.pause().stop().restart().start().resume();
        assertEquals(1, activity.browserManager.windows.size());
    }

    @Test
    public void qurekaCardsShowOnlyWhenTurnedOnAndOpenACustomTab() {
        start(null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.qurk_card).getVisibility());
        click(R.id.qureka2);
        Intent tab = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://qureka.example/", tab.getDataString());
        // The custom tab intent is expected to target the browser's package and carry the custom
        // tabs session extra.
        assertEquals("com.android.chrome", tab.getPackage());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        // Only the exact lowercase "true" is expected to show the cards; "True" hides both of
        // them.
        SplashActivity.qurekaShowButton = "True";
        start(null);
        assertEquals(View.GONE, activity.findViewById(R.id.qurk_card).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.qurk_nativ).getVisibility());
    }

    @Test
    public void bottomNavHomeRemovesHistory() {
        start(null);
        activity.fragmentManager.beginTransaction().add(new Fragment(), "History").commitNow();
        activity.bottomNav.setSelectedItemId(R.id.navigation_home);
        shadowOf(getMainLooper()).idle();
        assertNull(activity.fragmentManager.findFragmentByTag("History"));
    }

    @Test
    public void theAdsShowTheSettingsIdsOrTheAppsOwn() {
        start(null);
        // With the ad status "true", the test expects the settings' placement ids, shown by the
        // banner's first child and by the native title.
        assertEquals("banner", ((TextView) ((ViewGroup) activity.findViewById(R.id.adViewContainer)).getChildAt(0)).getText().toString());
        assertEquals("native", text(R.id.native_ad_title));
        assertFalse(interstitialShown());
        SplashActivity.facebookAdStatus = "false";
        // "TRUE" in capitals is still expected to show an interstitial at start, with the app's
        // own id because the status is now "false".
        SplashActivity.showFbInterOnStart = "TRUE";
        start(null);
        assertEquals("YOUR_FB_NATIVE_ID", text(R.id.native_ad_call_to_action));
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").stream().anyMatch(log -> log.msg.equals("Displayed: YOUR_FB_INTER_ID")));
        // With the status null, AdsManager's equalsIgnoreCase check is false and falls back to the
        // app's own id; home and back must then run without failing, and qurk_card stays hidden.
        SplashActivity.facebookAdStatus = null;
        SplashActivity.qurekaShowButton = null;
        start(null);
        click(R.id.btn_home);
        back();
        assertEquals(View.GONE, activity.findViewById(R.id.qurk_card).getVisibility());
    }

    @Test
    public void anEmptyPlacementIdLeavesNoAdSpace() {
        // The test expects both ad containers to end up GONE, the state that the onError handlers
        // of the banner and native listeners leave.
        SplashActivity.fbBannerId = "";
        SplashActivity.fbNativeId = "";
        start(null);
        assertEquals(View.GONE, activity.findViewById(R.id.adViewContainer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.native_ad_container).getVisibility());
    }
}
