package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for a second obfuscated name of OneSignal's completion callback (bJ).
 */
public interface fD extends bJ {
}
