package com.onesignal;

import com.valrolio.videoconferenceonlinemeetings.ih;

import java.io.IOException;

/**
 * Stand-in for OneSignal's obfuscated push token request. There is no push service here, so a()
 * fails; h is the registration callback, j set once a failure was reported.
 */
public class A {
    public final ih h = new ih();
    public boolean j;

    public String a(String senderId) throws IOException {
        throw new IOException("No push service for sender " + senderId);
    }

    /**
     * The registration status of a failure: -2 for an I/O failure, -1 for any other.
     */
    public static int c(Throwable failure) {
        return failure instanceof IOException ? -2 : -1;
    }
}
