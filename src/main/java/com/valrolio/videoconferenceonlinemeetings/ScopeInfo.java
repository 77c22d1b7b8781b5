package com.valrolio.videoconferenceonlinemeetings;

/**
 * The instrumentation scope a tracer is asked for; DEFAULT has no version and no schema.
 */
public final class ScopeInfo {
    public static final ScopeInfo DEFAULT = new ScopeInfo(null);
    public final String version;

    public ScopeInfo(String version) {
        this.version = version;
    }
}
