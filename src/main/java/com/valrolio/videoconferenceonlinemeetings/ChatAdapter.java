/*
 * Turns each received message into one line, "sender: text", appended to messages. Each line is
 * shown in a padded TextView built in code, so no layout file is involved.
 */
package com.valrolio.videoconferenceonlinemeetings;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import live.videosdk.rtc.android.lib.PubSubMessage;
import live.videosdk.rtc.android.listeners.PubSubMessageListener;

/**
 * The chat of a call: receives the messages of the "CHAT" topic and lists them, sender first.
 */
public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PubSubMessageListener {
    public final List<String> messages = new ArrayList<>();

    @Override
    public void onMessageReceived(PubSubMessage message) {
        messages.add(message.getSenderName() + ": " + message.getMessage());
        // Only the new last row is announced, so rows already shown are not rebound. With two
        // lines held, the new one goes to position 2.
        notifyItemInserted(messages.size() - 1);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setPadding(8, 8, 8, 8);
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(messages.get(position));
    }
}
