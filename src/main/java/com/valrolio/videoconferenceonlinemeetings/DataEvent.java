package com.valrolio.videoconferenceonlinemeetings;

/**
 * An event that an EventCallback receives with its data.
 */
public interface DataEvent {
}
