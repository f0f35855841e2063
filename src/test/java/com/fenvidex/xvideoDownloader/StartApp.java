/*
 * Runs the app outside a test suite. start finds the launcher activity through the package manager
 * and builds it with its launch intent, then polls the main looper until that screen asks for a
 * next one. It builds that screen and prints its views through print. If no next screen is asked
 * for within the polling window, it prints a message and stops.
 */
package com.fenvidex.xvideoDownloader;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start, not a test: hosts the app as Android would. It starts the launcher activity that the
 * manifest declares, runs the main looper until that screen asks for the next one, starts it and
 * prints what it shows. Start the settings server first (README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        Intent next = null;
        // Up to 200 rounds of a 50 ms sleep plus 50 ms of looper time, about ten seconds in all.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next == null) {
            System.out.println("The splash screen did not move on: is the settings server running?");
            return;
        }
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Views that are not VISIBLE are skipped together with their whole subtree, so GONE
        // sections print no lines.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only positive ids are looked up, because a view without an id has View.NO_ID, which is
        // -1.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty TextView prints its hint instead, so an empty input field still shows its
            // prompt.
            System.out.println(indent + id + " \"" + (text.length() > 0 ? text.getText() : text.getHint()) + "\"");
        } else if (view instanceof ImageView || !id.isEmpty()) {
            // Other views print only when they are images or have an id; plain layouts add no
            // line, but their children are still visited one level deeper.
            System.out.println(indent + id + " [" + view.getClass().getSimpleName() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
