package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad error: a code and a message.
 */
public class AdError {
    public final int errorCode;
    public final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
