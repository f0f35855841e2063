package com.fenvidex.xvideoDownloader.network;

import org.json.JSONObject;

/**
 * Hands each reply that an ApiResponseHandler receives on to its callback.
 */
public class ApiService {
    public interface Callback {
        void onResponse(JSONObject response, String urlName);
    }

    private final Callback callback;

    public ApiService(Callback callback) {
        this.callback = callback;
    }

    public void onResponse(JSONObject response, String urlName) {
        callback.onResponse(response, urlName);
    }
}
