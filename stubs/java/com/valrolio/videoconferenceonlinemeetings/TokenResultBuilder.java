package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Firebase Installations token result builder; the expiration starts at 0.
 */
public final class TokenResultBuilder {
    public Long tokenExpirationTimestamp;
}
