/*
 * Listens for phone-state broadcasts and, when the state is "OFFHOOK", tells the shared room
 * client that an external call has started; it does nothing while no room client is set.
 */
package live.videosdk.rtc.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import live.videosdk.rtc.android.lib.RoomClient;

public class PhoneCallBroadcastReceiver extends BroadcastReceiver {
    private final String TAG = "IncomingCallReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        String phoneState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // Other states, such as ringing or idle, match no case and take no action.
        switch (phoneState) {
            case "OFFHOOK" -> { // TelephonyManager.EXTRA_STATE_OFFHOOK, not a compile-time constant in every android.jar
                RoomClient roomClient = Singleton.roomClient;
                if (roomClient != null) {
                    roomClient.externalCallStarted();
                }
            }
        }
    }
}
