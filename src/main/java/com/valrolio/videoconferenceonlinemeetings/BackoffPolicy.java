package com.valrolio.videoconferenceonlinemeetings;

import java.util.logging.Logger;

/**
 * The logger through which an exporter reports its failures.
 */
public final class BackoffPolicy {
    public final Logger logger;

    public BackoffPolicy(Logger logger) {
        this.logger = logger;
    }
}
