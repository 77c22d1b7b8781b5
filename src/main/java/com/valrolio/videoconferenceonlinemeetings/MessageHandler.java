package com.valrolio.videoconferenceonlinemeetings;

import java.io.Serializable;

/**
 * Handles a numbered message; also trims the stack traces it reports.
 */
public interface MessageHandler {
    void handleMessage(int what, Serializable data);

    StackTraceElement[] collapseStackTrace(StackTraceElement[] elements);
}
