/*
 * When the notification-opened request fails, passes a message, the status code, the response and
 * the throwable to com.onesignal.y.B.
 */
package com.valrolio.videoconferenceonlinemeetings;

public final class NotificationOpenedFailureHandler extends HttpResponseHandler {

    @Override
    public final void onFailure(int statusCode, String response, Throwable throwable) {
        com.onesignal.y.B("sending Notification Opened Failed", statusCode, response, throwable);
    }
}
