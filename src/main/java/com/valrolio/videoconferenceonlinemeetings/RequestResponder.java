package com.valrolio.videoconferenceonlinemeetings;

import org.json.JSONObject;

/**
 * Answers one request of the server.
 */
public interface RequestResponder {
    void accept(JSONObject data);

    void reject(long errorCode, String errorReason);
}
