package com.valrolio.videoconferenceonlinemeetings;

/**
 * An error the app reports with its message.
 */
public class AppException extends Exception {
    public AppException(String message) {
        super(message);
    }
}
