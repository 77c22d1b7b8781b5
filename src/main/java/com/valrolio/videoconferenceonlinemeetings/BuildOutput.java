package com.valrolio.videoconferenceonlinemeetings;

/**
 * What a BuildOutputFactory builds.
 */
public interface BuildOutput {
}
