package com.valrolio.videoconferenceonlinemeetings;

/**
 * What an Initializer sets itself up from.
 */
public class SdkConfig {
}
