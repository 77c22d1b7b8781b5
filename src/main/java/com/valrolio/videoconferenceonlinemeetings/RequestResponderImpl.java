/*
 * Builds the protoo response frame for one server request id and sends it through ProtooPeer.send.
 */
package com.valrolio.videoconferenceonlinemeetings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the protoo response to a request of the server through its peer.
 */
public final class RequestResponderImpl implements RequestResponder {
    private final ProtooPeer peer;
    private final long id;

    public RequestResponderImpl(ProtooPeer peer, long id) {
        this.peer = peer;
        this.id = id;
    }

    @Override
    public void accept(JSONObject data) {
        try {
            // A null data is sent as an empty object. A JSONException while building the frame is
            // dropped and nothing is sent.
            peer.send(new JSONObject().put("response", true).put("id", id).put("ok", true).put("data", data == null ? new JSONObject() : data));
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void reject(long errorCode, String errorReason) {
        try {
            // The boolean that send returns is ignored, so a response on a closed socket is lost
            // without notice.
            peer.send(new JSONObject().put("response", true).put("id", id).put("ok", false).put("errorCode", errorCode).put("errorReason", errorReason));
        } catch (JSONException ignored) {
        }
    }

    public void reject(String errorReason) {
        // Rejects with the generic code 500.
        reject(500, errorReason);
    }
}
