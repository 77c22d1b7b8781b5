package com.valrolio.videoconferenceonlinemeetings;

/**
 * A request to register a web trigger.
 */
public final class WebTriggerRequest {
}
