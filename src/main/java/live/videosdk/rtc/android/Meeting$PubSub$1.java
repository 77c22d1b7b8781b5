package live.videosdk.rtc.android;

import java.util.List;

import live.videosdk.rtc.android.lib.PubSubMessage;
import live.videosdk.rtc.android.lib.RoomEventListener;
import live.videosdk.rtc.android.listeners.PubSubMessageListener;

/**
 * Delivers pubsub messages, on the main handler, to the listeners registered for the message's
 * topic.
 */
class Meeting$PubSub$1 extends RoomEventListener {
    final Meeting meeting;
    final Meeting.PubSub pubSub;

    public Meeting$PubSub$1(Meeting.PubSub pubSub, Meeting meeting) {
        this.pubSub = pubSub;
        this.meeting = meeting;
    }

    @Override // live.videosdk.rtc.android.lib.RoomEventListener
    public void onPubSubMessage(PubSubMessage pubSubMessage) {
        Singleton.getMainHandler().post(() -> {
            // The map is read when the task runs, so registrations changed before then apply. A
            // topic with no entry drops the message.
            List list = (List) pubSub.pubSubMessageListenersMap.get(pubSubMessage.getTopic());
            List<PubSubMessageListener> pubSubMessageListenerList = list;
            if (list != null) {
                for (PubSubMessageListener pubSubMessageListener : pubSubMessageListenerList) {
                    pubSubMessageListener.onMessageReceived(pubSubMessage);
                }
            }
        });
    }
}
