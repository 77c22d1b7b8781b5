package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for an obfuscated item handed to a Pb.
 */
public interface q5 {
}
