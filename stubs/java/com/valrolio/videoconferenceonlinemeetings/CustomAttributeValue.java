package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics implementation of CustomAttribute.
 */
public final class CustomAttributeValue extends CustomAttribute {
}
