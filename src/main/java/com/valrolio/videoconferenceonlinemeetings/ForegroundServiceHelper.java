package com.valrolio.videoconferenceonlinemeetings;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/**
 * Starts a screen-share service in the foreground with the media-projection type that API 34
 * requires.
 */
public final class ForegroundServiceHelper {
    /** The id the screen-share service cancels its notification with. */
    public static final int NOTIFICATION_ID = 123;

    private ForegroundServiceHelper() {
    }

    public static void startForegroundCompat(Service service, Notification notification) {
        service.startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
    }
}
