package com.valrolio.videoconferenceonlinemeetings;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/**
 * Stand-in for Firebase's processor of a registrar's components.
 */
public interface ComponentsProcessor {
    List wrapComponents(ComponentRegistrar registrar);
}
