/*
 * Holds one message's fields, all fixed in the constructor. platform is ANDROID and status is
 * MESSAGE_DELIVERED for every instance, since neither takes a constructor argument.
 */
package com.valrolio.videoconferenceonlinemeetings;

/**
 * Represents a single chat message.
 */
public final class ChatMessage {

    /**
     * Set from the messageId argument.
     */
    public final long id;

    public final String body;

    public final String threadId;

    /**
     * Set from the constructor's from argument.
     */
    public final Contact sender;

    public final Platform platform = Platform.ANDROID;

    public final String title;

    public final String subtitle;

    public final int count;

    public final String token;

    public final MessageStatus status = MessageStatus.MESSAGE_DELIVERED;

    public final String key;

    public final String value;

    public ChatMessage(long messageId, String body, String threadId, Contact from, String title, String subtitle, int count, String token, String key, String value) {
        this.id = messageId;
        this.body = body;
        this.threadId = threadId;
        this.sender = from;
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
        this.token = token;
        this.key = key;
        this.value = value;
    }

}
