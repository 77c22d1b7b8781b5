package com.google.firebase.components;

import java.util.List;

/**
 * Stand-in for Firebase's component registrar (Firebase, not served): lists its components.
 */
public interface ComponentRegistrar {
    List getComponents();
}
