package com.valrolio.videoconferenceonlinemeetings;

import okhttp3.OkHttpClient;

/**
 * The app's shared HTTP client, set up by the Application.
 */
public final class HttpClientHolder {
    public static OkHttpClient client;
}
