package com.valrolio.videoconferenceonlinemeetings;

/**
 * A function that takes no arguments.
 */
public interface Function2 extends Invocable {
    Object invoke();
}
