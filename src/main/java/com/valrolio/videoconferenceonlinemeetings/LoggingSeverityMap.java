/*
 * Lookup table from WebRTC Logging.Severity ordinals to switch case numbers 1 to 4; any other slot
 * stays 0.
 */
package com.valrolio.videoconferenceonlinemeetings;

import org.webrtc.Logging;

public abstract class LoggingSeverityMap {
    public static final int[] $SwitchMap$org$webrtc$Logging$Severity;

    static {
        int[] is = new int[Logging.Severity.values().length];
        // Each store is guarded, so a constant missing from the runtime enum leaves its slot at 0
        // instead of failing class setup.
        try {
            is[Logging.Severity.LS_VERBOSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Logging.Severity.LS_INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Logging.Severity.LS_WARNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Logging.Severity.LS_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$webrtc$Logging$Severity = is;
    }
}
