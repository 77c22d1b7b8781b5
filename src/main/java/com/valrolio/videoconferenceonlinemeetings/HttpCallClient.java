/*
 * Holds the settings for HTTP calls: an OkHttp client, a target URL parsed from a string, fixed
 * headers, and an HttpConnection built from the batch config, host and user. Redirect following is
 * always off, and each instance has its own backoff policy and a cancelled flag that starts false.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;
import java.util.logging.Logger;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class HttpCallClient {

    public static final Logger logger = Logger.getLogger(HttpCallClient.class.getName());
    public final BackoffPolicy backoff = new BackoffPolicy(logger);
    public final AtomicBoolean cancelled = new AtomicBoolean();

    public final String user;
    public final OkHttpClient client;
    public final HttpUrl url;
    public final Headers headers;
    public final boolean followRedirects;
    public final Function converter = new Converter(8);
    public final HttpConnection connection;

    public HttpCallClient(String host, String user, OkHttpClient client, BatchConfig config, String url, Headers headers) {
        this.user = user;
        this.client = client;
        // HttpUrl.get throws IllegalArgumentException for a string that is not a valid http or
        // https URL, so a bad url fails construction.
        this.url = HttpUrl.get(url);
        this.headers = headers;
        this.followRedirects = false;
        this.connection = new HttpConnection(config, host, user, "http");
    }

}
