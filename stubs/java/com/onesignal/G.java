package com.onesignal;

import com.valrolio.videoconferenceonlinemeetings.NotificationJob;
import com.valrolio.videoconferenceonlinemeetings.PendingNotification;

/**
 * Stand-in for OneSignal's obfuscated in-app message display (no message view is rebuilt); it
 * logs the message it is to show.
 */
public class G {
    public static void h(NotificationJob message, PendingNotification content) {
        y.a(6, "Showing in-app message " + message.id + ": " + content.text);
    }
}
