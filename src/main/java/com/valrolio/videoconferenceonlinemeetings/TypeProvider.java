/*
 * Single-method interface that reports a Class through getTargetClass().
 */
package com.valrolio.videoconferenceonlinemeetings;

public interface TypeProvider {
    Class getTargetClass();
}
