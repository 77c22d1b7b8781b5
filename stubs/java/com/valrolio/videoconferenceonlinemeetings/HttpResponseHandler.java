package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for OneSignal's REST response handler; both callbacks do nothing unless overridden.
 */
public abstract class HttpResponseHandler {
    public void onSuccess(String response) {
    }

    public void onFailure(int statusCode, String response, Throwable throwable) {
    }
}
