package com.valrolio.videoconferenceonlinemeetings;

/**
 * A BuildOutput that holds nothing.
 */
public final class NoopBuildOutput implements BuildOutput {
    public static final NoopBuildOutput INSTANCE = new NoopBuildOutput();
}
