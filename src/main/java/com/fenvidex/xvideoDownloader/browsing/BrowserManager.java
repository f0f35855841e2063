package com.fenvidex.xvideoDownloader.browsing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenvidex.xvideoDownloader.R;
import com.fenvidex.xvideoDownloader.VDApp;
import com.fenvidex.xvideoDownloader.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The headless fragment "BM" that keeps the open browser windows. Each window goes over the home
 * screen; while any is open, back closes the top one through VDApp.adCloseCallback.
 */
public class BrowserManager extends Fragment {
    public final List<BrowserWindow> windows = new ArrayList<>();
    private MainActivity activity;

    /** Used by the fragment manager when it re-creates the fragment. */
    public BrowserManager() {
    }

    public BrowserManager(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    public MainActivity getHostActivity() {
        return activity;
    }

    public void loadUrl(String url) {
        BrowserWindow window = BrowserWindow.newInstance(url);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container, window).commit();
        windows.add(window);
        VDApp.instance.adCloseCallback = this::closeTopWindow;
    }

    private void closeTopWindow() {
        BrowserWindow window = windows.remove(windows.size() - 1);
        activity.getSupportFragmentManager().beginTransaction().remove(window).commit();
        if (windows.isEmpty()) {
            VDApp.instance.adCloseCallback = null;
        }
    }

    public void hideBrowser() {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        for (BrowserWindow window : windows) {
            transaction.hide(window);
        }
        transaction.commit();
    }

    /** Shows the windows again and resumes the pages that pauseBrowsing paused. */
    public void showBrowser() {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        for (BrowserWindow window : windows) {
            transaction.show(window);
            if (window.webView != null) {
                window.webView.onResume();
            }
        }
        transaction.commit();
    }

    public void pauseBrowsing() {
        for (BrowserWindow window : windows) {
            if (window.webView != null) {
                window.webView.onPause();
            }
        }
    }
}
