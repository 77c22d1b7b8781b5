package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics implementation of ExceptionDetails.
 */
public final class ExceptionDetailsValue extends ExceptionDetails {
}
