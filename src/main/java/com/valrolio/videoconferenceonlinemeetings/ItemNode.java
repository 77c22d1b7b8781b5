package com.valrolio.videoconferenceonlinemeetings;

/**
 * An item that an EventCallback sees moved.
 */
public interface ItemNode {
}
