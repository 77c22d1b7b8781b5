package com.valrolio.videoconferenceonlinemeetings;

/**
 * Stand-in for Firebase's component factory: makes a component from the container.
 */
public interface InstanceFactory {
    Object create(ComponentLookup container);
}
