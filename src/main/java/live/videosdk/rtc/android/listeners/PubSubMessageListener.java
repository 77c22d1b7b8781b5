/*
 * Receives pubsub messages, one PubSubMessage per call.
 */
package live.videosdk.rtc.android.listeners;

import live.videosdk.rtc.android.lib.PubSubMessage;

public interface PubSubMessageListener {
    void onMessageReceived(PubSubMessage message);
}
