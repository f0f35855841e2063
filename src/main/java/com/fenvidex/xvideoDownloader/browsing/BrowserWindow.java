/*
 * Hosts one page as a fragment whose whole view is a WebView: newInstance stores the address in
 * the arguments and onCreateView loads it.
 */
package com.fenvidex.xvideoDownloader.browsing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * A browser window: a WebView that loads the address it was opened with and keeps following links
 * inside itself.
 */
public class BrowserWindow extends Fragment {
    /**
     * Null until onCreateView runs, which is why BrowserManager checks it before pausing or
     * resuming.
     */
    public WebView webView;

    public static BrowserWindow newInstance(String url) {
        BrowserWindow window = new BrowserWindow();
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        window.setArguments(arguments);
        return window;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        // With its own WebViewClient set, links load in this WebView rather than being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(requireArguments().getString("url"));
        return webView;
    }
}
