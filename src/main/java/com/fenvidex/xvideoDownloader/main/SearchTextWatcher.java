package com.fenvidex.xvideoDownloader.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fenvidex.xvideoDownloader.activity.MainActivity;

/**
 * Shows the search bar's cancel button while the bar has text, and hides it when it is empty.
 */
public class SearchTextWatcher implements TextWatcher {
    private final MainActivity activity;

    public SearchTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.searchCancelButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
