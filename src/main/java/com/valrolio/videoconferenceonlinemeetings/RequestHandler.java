package com.valrolio.videoconferenceonlinemeetings;

/**
 * Receives the answer to one request: its data as a JSON string, or an error code and reason.
 */
public interface RequestHandler {
    void resolve(String data);

    void reject(long errorCode, String errorReason);
}
