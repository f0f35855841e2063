package com.fenvidex.xvideoDownloader;

import android.app.Application;

import com.fenvidex.xvideoDownloader.activity.MainActivity;

/**
 * The application. adCloseCallback is what a back press on the home screen closes first: the top
 * browser window, Settings or the exit screen, whichever set it last.
 */
public class VDApp extends Application {
    public static VDApp instance;
    public MainActivity.AdCloseCallback adCloseCallback;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
