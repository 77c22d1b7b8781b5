package com.valrolio.videoconferenceonlinemeetings;

/**
 * A request to register a web source.
 */
public final class WebSourceRequest {
}
