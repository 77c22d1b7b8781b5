/*
 * Runs as a started and bound service that posts a notification and puts itself in the foreground.
 * Each start command rebuilds the notification: its title, text and icon come from the app's
 * manifest meta-data, with built-in fallbacks, and tapping it opens the app. Binding returns a
 * binder that hands back this service instance. Destruction cancels the notification by its fixed
 * id.
 */
package live.videosdk.rtc.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import com.valrolio.videoconferenceonlinemeetings.NotificationBuilder;
import com.valrolio.videoconferenceonlinemeetings.ForegroundServiceHelper;

import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKLogs;

public class ScreenShareService extends Service {
    private static final String NOTIFICATION_CHANNEL_ID = "1000";
    private static final String NOTIFICATION_CHANNEL_DESC = "ScreenShare notification Channel";
    private static final int NOTIFICATION_ID = 123;

    public ScreenShareService() {
    }

    /**
     * Lets a client bound from the same process reach this service object directly.
     */
    public class LocalBinder extends Binder {
        public ScreenShareService getService() {
            return ScreenShareService.this;
        }
    }

    private final IBinder mBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        NotificationManager manager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        generateForegroundNotification();
        // START_STICKY asks the system to recreate the service after it is killed, and each such
        // start posts the notification again.
        return START_STICKY;
    }

    private void generateForegroundNotification() {

        // Uses the launch intent for this app's own package, brought to the front when the
        // notification is tapped; FLAG_IMMUTABLE stops the pending intent's contents from being
        // changed when it is sent.
        Intent intentMainLanding = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intentMainLanding.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, intentMainLanding, PendingIntent.FLAG_IMMUTABLE);

        String notificationTitle = null;
        String notificationContent = null;
        int notificationIcon = 0 ;

        ApplicationInfo ai = getApplicationInfo();
        try {
            // Reads "notificationTitle", "notificationContent" and "notificationIcon" from the
            // application meta-data. A missing bundle or a failed lookup leaves the null and 0
            // defaults, which are replaced below.
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null){
                Bundle bundle = appInfo.metaData;
                if (bundle != null){
                    notificationTitle = bundle.getString("notificationTitle");
                    notificationContent = bundle.getString("notificationContent");
                    notificationIcon = bundle.getInt("notificationIcon");
                }
            }
        }catch (PackageManager.NameNotFoundException exception) {
            VideoSDKLogs.createLog("Error in foreground notification() \n " + exception.getMessage(), "ERROR");
            exception.printStackTrace();
        }
        if (notificationTitle == null) {
            notificationTitle = "VideoSDK RTC is sharing your screen";
        }

        if (notificationContent == null) {
            notificationContent = "meeting is running";
        }

        // getInt returns 0 when the key is absent, so 0 means no icon was configured and the app's
        // own icon is used.
        if (notificationIcon == 0){
            notificationIcon = ai.icon;
        }

        NotificationBuilder builder = new NotificationBuilder(this, NOTIFICATION_CHANNEL_ID);
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(notificationTitle);
        builder.notification.icon = notificationIcon;
        builder.contentText = NotificationBuilder.limitCharSequenceLength(notificationContent);
        builder.contentIntent = pendingIntent;
        Notification notification = builder.build();

        // Creating a channel whose id already exists does not fail, so repeated start commands
        // reuse the same channel.
        NotificationChannel channel = new NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                NOTIFICATION_CHANNEL_DESC,
                NotificationManager.IMPORTANCE_DEFAULT
        );
        channel.setDescription(NOTIFICATION_CHANNEL_DESC);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
        notificationManager.notify(NOTIFICATION_ID, notification);


        // From API 34, foreground start goes through the helper; older versions call
        // startForeground with the same id used to post and cancel the notification.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundServiceHelper.startForegroundCompat(this, notification);
        } else {
            this.startForeground(NOTIFICATION_ID, notification);
        }
    }
}
