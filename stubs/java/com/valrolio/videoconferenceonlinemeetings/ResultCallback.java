package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for OneSignal's result callback of an in-app message request.
 */
public interface ResultCallback {
    void onSuccess(String response);

    void onFailure(String response);
}
