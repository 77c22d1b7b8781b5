package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for OneSignal's obfuscated logger and push registration callback: k logs, j records
 * the registration's status and token.
 */
public class ih {
    public static int status;
    public static String token;

    public static void k(String message) {
        com.onesignal.y.a(6, message);
    }

    public static synchronized void j(int registrationStatus, String registrationToken) {
        status = registrationStatus;
        token = registrationToken;
    }
}
