package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for Firebase's component container: gives the component of a qualified type.
 */
public interface ComponentLookup {
    Object get(QualifiedType type);
}
