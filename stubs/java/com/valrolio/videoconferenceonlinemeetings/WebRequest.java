package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for OneSignal's in-app message web request; reportError logs a failed one.
 */
public class WebRequest {
    public static void reportError(WebRequest request, String type, int statusCode, String reason) {
        com.onesignal.y.a(3, "In-app message " + type + " request failed with " + statusCode + ": " + reason);
    }
}
