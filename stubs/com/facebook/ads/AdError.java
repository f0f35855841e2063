// Stand-in for the Audience Network SDK (an ad service, not rebuilt here): what this app calls, no more.
package com.facebook.ads;

public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorCode + ": " + errorMessage;
    }
}
