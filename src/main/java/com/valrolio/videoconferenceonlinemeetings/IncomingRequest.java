package com.valrolio.videoconferenceonlinemeetings;

import org.json.JSONObject;

/**
 * A request the server sent; it expects one answer through a RequestResponder.
 */
public final class IncomingRequest {
    public final long id;
    public final String method;
    public final JSONObject data;

    public IncomingRequest(long id, String method, JSONObject data) {
        this.id = id;
        this.method = method;
        this.data = data;
    }
}
