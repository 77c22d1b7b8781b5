package com.valrolio.videoconferenceonlinemeetings;

import java.util.concurrent.CancellationException;

/**
 * A piece of work that can be cancelled.
 */
public interface Job {
    void cancel(CancellationException cause);
}
