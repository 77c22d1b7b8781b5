package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics implementation of PayloadFile.
 */
public final class PayloadFileValue extends PayloadFile {
}
