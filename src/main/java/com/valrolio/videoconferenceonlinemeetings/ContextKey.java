package com.valrolio.videoconferenceonlinemeetings;

import android.app.Activity;
import android.content.Context;

import live.videosdk.rtc.android.lib.UrlFactory;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Two roles under one name. A key of a value in a telemetry Context; keys compare by identity.
 * And the app's helper for the meeting service (at UrlFactory.apiAddress()): the network check,
 * whether a screen is alive, the token, room create and validate, and the meeting's sessions. Each call sends the token as
 * Authorization and answers its callback on OkHttp's thread.
 */
public class ContextKey {
    /** The screen that made the last helper; the network check reads it. */
    public static Context context;
    public String name;

    public ContextKey(String name) {
        this.name = name;
    }

    public ContextKey(Context context) {
        ContextKey.context = context;
    }

    public static boolean isNetworkAvailable() {
        return AdsConfig.isNetworkConnected(context);
    }

    /** Whether the screen is still in use: neither finishing nor destroyed. */
    public static boolean isActivityAlive(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The token step: the service's token (AdsConfig.apiToken) goes to the callback. */
    public void request(NetworkCallback callback) {
        callback.onToken(AdsConfig.apiToken);
    }

    /** POST /v2/rooms: a new room; the body carries its roomId. */
    public void createRoom(String token, Callback callback) {
        send(new Request.Builder().url(url().addPathSegments("v2/rooms").build())
                .post(RequestBody.create("{}", MediaType.get("application/json"))), token, callback);
    }

    /** GET /v2/rooms/validate/{roomId}: 200 for a known room, else an error with its message. */
    public void validateRoom(String token, String roomId, Callback callback) {
        send(new Request.Builder().url(url().addPathSegments("v2/rooms/validate").addPathSegment(roomId).build()), token, callback);
    }

    /** GET /v2/sessions/?roomId=: the meeting's sessions, each with its start time. */
    public void request(String meetingId, String token, Callback callback) {
        send(new Request.Builder().url(url().addPathSegments("v2/sessions/").addQueryParameter("roomId", meetingId).build()),
                token, callback);
    }

    private static HttpUrl.Builder url() {
        return HttpUrl.get(UrlFactory.apiAddress()).newBuilder();
    }

    private static void send(Request.Builder request, String token, Callback callback) {
        HttpClientHolder.client.newCall(request.header("Authorization", token).build()).enqueue(callback);
    }

    @Override
    public String toString() {
        return name;
    }
}
