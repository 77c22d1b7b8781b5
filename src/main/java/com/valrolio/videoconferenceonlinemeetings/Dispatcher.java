/*
 * Field holder with no methods: a listener, an IndexedMap, a TaskRunnable bound to this instance,
 * a per-thread holder, a started flag and a list queue.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.util.ArrayList;

public final class Dispatcher {
    public FrameCallbackProvider listener;
    public final IndexedMap lock = new IndexedMap();
    public final TaskRunnable handler = new TaskRunnable(this, 2);
    public static final ThreadLocal callerHolder = new ThreadLocal();
    public boolean started = false;
    public final ArrayList queue = new ArrayList<>();
}
