package com.fenvidex.xvideoDownloader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenvidex.xvideoDownloader.activity.MainActivity;

/**
 * The exit screen that the home screen's later back presses show: one button leaves the app, the
 * other closes the screen. MainActivity handles back itself, so back closes it through
 * VDApp.adCloseCallback by popping the back stack entry that MainActivity added.
 */
public class ExitFragment extends Fragment implements MainActivity.AdCloseCallback {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VDApp.instance.adCloseCallback = this;
        View view = inflater.inflate(R.layout.fragment_exit, container, false);
        view.findViewById(R.id.btn_exit).setOnClickListener(v -> requireActivity().finishAffinity());
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> close());
        return view;
    }

    @Override
    public void close() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (VDApp.instance.adCloseCallback == this) {
            VDApp.instance.adCloseCallback = null;
        }
    }
}
