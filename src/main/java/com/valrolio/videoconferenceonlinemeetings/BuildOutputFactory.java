package com.valrolio.videoconferenceonlinemeetings;

/**
 * Builds a BuildOutput.
 */
public interface BuildOutputFactory {
    BuildOutput build();
}
