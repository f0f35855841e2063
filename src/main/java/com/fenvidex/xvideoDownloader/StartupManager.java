package com.fenvidex.xvideoDownloader;

import com.fenvidex.xvideoDownloader.activity.MainActivity;

/**
 * The one process-wide instance keeps the MainActivity that is current.
 */
public class StartupManager {
    public static StartupManager instance;
    public MainActivity activity;

    public void attach(MainActivity activity) {
        this.activity = activity;
    }
}
