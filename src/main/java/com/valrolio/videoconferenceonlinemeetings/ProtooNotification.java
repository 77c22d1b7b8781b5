/*
 * Carries one server notification's method and data; ProtooPeer.onMessage puts in an empty object
 * when the message has no data object.
 */
package com.valrolio.videoconferenceonlinemeetings;

import org.json.JSONObject;

/**
 * A notification the server sent.
 */
public final class ProtooNotification {
    public final String method;
    public final JSONObject data;

    public ProtooNotification(String method, JSONObject data) {
        this.method = method;
        this.data = data;
    }
}
