package com.valrolio.videoconferenceonlinemeetings;

/**
 * A dispatcher that can also run blocks after a delay.
 */
public interface Delay {
}
