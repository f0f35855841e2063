package com.fenvidex.xvideoDownloader.network;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * Passes a JSON object reply to the ApiService together with the tag of the request, so that the
 * caller can tell its replies apart. A failed request is handed on as an empty reply.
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

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        apiService.onResponse(new JSONObject(), tag);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        apiService.onResponse(new JSONObject(), tag);
    }
}
