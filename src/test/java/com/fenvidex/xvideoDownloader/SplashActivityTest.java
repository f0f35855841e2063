/*
 * Checks SplashActivity both with a local settings server and without one. The happy path polls
 * until the splash starts the next screen, then compares the static settings it filled in with the
 * served JSON file. The failure test walks through no answer, no network, a reply under another
 * tag, a reply whose success is 0 and a reply missing a key, checking the toasts and whether the
 * splash finishes.
 */
package com.fenvidex.xvideoDownloader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.fenvidex.xvideoDownloader.activity.MainActivity;
import com.fenvidex.xvideoDownloader.activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import settingsserver.SettingsServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The directory that SettingsServer serves; x_browser_ads.json in it is also read directly to
     * get the expected values.
     */
    private static final Path SETTINGS = Paths.get("stubs/settingsserver");

    private static JSONObject settingsFile() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(SETTINGS.resolve("x_browser_ads.json"))));
    }

    private static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void fetchesTheSettingsFromTheServerThenOpensHome() throws Exception {
        HttpServer server = SettingsServer.start(SettingsServer.PORT, SETTINGS);
        try {
            SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
            Intent next = null;
            // Up to 200 rounds: the sleep gives the HTTP request real time, and idleFor runs
            // posted work while moving the looper clock on by 50 ms, so delayed starts come due.
            for (int i = 0; i < 200 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
                next = nextStartedActivity();
            }
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
            assertEquals(settingsFile().getString("FB_Banner_ID"), SplashActivity.fbBannerId);
            assertEquals(settingsFile().getString("Qureka_Link"), SplashActivity.qurekaLink);
        } finally {
            // Stopped in finally, so that a failed assertion does not leave the port bound for the
            // next test.
            server.stop(0);
        }
    }

    @Test
    public void unansweredOfflineOrWithoutAFullSuccessTheSplashShowsAnErrorAndCloses() throws Exception {
        // No server is running here, and the test expects the generic error toast and a finish
        // within its 400 rounds.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        for (int i = 0; i < 400 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash is expected to finish during setup itself and show
        // the connection toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertTrue(Robolectric.setupActivity(SplashActivity.class).isFinishing());
        assertEquals("Please Check Your Internet Connection!!!", ShadowToast.getTextOfLatestToast());

        splash = Robolectric.buildActivity(SplashActivity.class).get();
        // A reply under a tag other than the settings request's only shows the error toast; the
        // splash stays open.
        splash.onResponse(settingsFile(), "another request");
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        SplashActivity.qurekaLink = null;
        splash.onResponse(settingsFile().put("success", 0), splash.settingsRequestTag);
        assertNull(SplashActivity.qurekaLink);
        // Four toasts by now: the unanswered request, the offline start, the other tag, and this
        // success of 0, which also leaves the settings uncopied.
        assertEquals(4, ShadowToast.shownToastCount());
        assertTrue(splash.isFinishing());
        JSONObject missingKey = settingsFile();
        missingKey.remove("Qureka_Link");
        Robolectric.buildActivity(SplashActivity.class).get().onResponse(missingKey, splash.settingsRequestTag);

        // Two seconds of looper time give any delayed start a chance to run; none of these cases
        // may open the next screen, including the reply without the Qureka_Link key.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(nextStartedActivity());
    }
}
