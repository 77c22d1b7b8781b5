package com.valrolio.videoconferenceonlinemeetings;

import live.videosdk.rtc.android.lib.Protoo;

import org.json.JSONObject;

/**
 * Sends a prepared request when a subscriber comes. type is the kind of the original callback; the
 * SDK only makes the request-sending kind (5).
 */
public final class SubscribeDispatcher {
    public final Protoo protoo;
    public final String method;
    public final JSONObject data;
    public final int type;

    public SubscribeDispatcher(Protoo protoo, String method, JSONObject data, int type) {
        this.protoo = protoo;
        this.method = method;
        this.data = data;
        this.type = type;
    }

    public void subscribe(RequestEmitter emitter) {
        Protoo.forwardRequest(protoo, method, data, emitter);
    }
}
