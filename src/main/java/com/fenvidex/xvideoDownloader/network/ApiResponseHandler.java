package com.fenvidex.xvideoDownloader.network;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * Passes a JSON object reply to the ApiService together with the tag of the request, so that the
 * caller can tell its replies apart. Failures are only logged by the base class.
 */
public class ApiResponseHandler extends JsonHttpResponseHandler {
    private final ApiService apiService;
    private final String tag;

    public ApiResponseHandler(ApiService apiService, String tag) {
        this.apiService = apiService;
        this.tag = tag;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        apiService.onResponse(response, tag);
    }
}
