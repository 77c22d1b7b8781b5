package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for the Crashlytics implementation of BinaryImage.
 */
public final class BinaryImageValue extends BinaryImage {
}
