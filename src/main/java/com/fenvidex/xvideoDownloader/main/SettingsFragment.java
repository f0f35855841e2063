package com.fenvidex.xvideoDownloader.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenvidex.xvideoDownloader.R;
import com.fenvidex.xvideoDownloader.VDApp;
import com.fenvidex.xvideoDownloader.activity.MainActivity;

/**
 * The Settings screen, added over the home screen as "Settings". While it is open it is the
 * callback that back closes; once it is gone, the callback that was set before comes back.
 */
public class SettingsFragment extends Fragment implements MainActivity.AdCloseCallback {
    private MainActivity.AdCloseCallback previousCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previousCallback = VDApp.instance.adCloseCallback;
        VDApp.instance.adCloseCallback = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void close() {
        getFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (VDApp.instance.adCloseCallback == this) {
            VDApp.instance.adCloseCallback = previousCallback;
        }
    }
}
