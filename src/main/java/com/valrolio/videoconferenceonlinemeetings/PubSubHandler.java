/*
 * Shows the group call's pub/sub messages in the activity held by the listener. Kind 0 toasts who
 * raised a hand; every other kind passes the message to the activity's chat adapter.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.widget.Toast;

import com.valrolio.videoconferenceonlinemeetings.VidcalActivity.Meet_CalGroupCallActivity;

import live.videosdk.rtc.android.lib.PubSubMessage;
import live.videosdk.rtc.android.listeners.PubSubMessageListener;

/**
 * The group call's topics: kind 0 "RAISE_HAND" shows who raised a hand, kind 1 "CHAT" adds the
 * message to the chat.
 */
public final class PubSubHandler implements PubSubMessageListener {
    public final MeetingListener listener;
    public final int kind;

    public PubSubHandler(MeetingListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onMessageReceived(PubSubMessage message) {
        Meet_CalGroupCallActivity activity = listener.activity;
        if (kind == 0) {
            // Reads the local participant from the static Meet_CalGroupCallActivity.meeting, which
            // must already be set. A hand raised by the local user is shown with the group_you
            // string instead of the sender name.
            boolean local = message.getSenderId().equals(Meet_CalGroupCallActivity.meeting.getLocalParticipant().getId());
            String name = local ? activity.getString(R.string.group_you) : message.getSenderName();
            Toast.makeText(activity, activity.getString(R.string.group_raised_hand, name), Toast.LENGTH_SHORT).show();
        } else {
            // Any kind other than 0 is treated as chat, not only kind 1.
            activity.chatAdapter.onMessageReceived(message);
        }
    }
}
