package com.valrolio.videoconferenceonlinemeetings;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

/**
 * One fixed-size ring of a LockFreeQueue. The state packs the head index in bits 0-29, the tail
 * index in bits 30-59, a closed flag and a frozen flag. A full segment freezes; its elements then
 * move to the next segment, which is twice as large.
 */
public final class QueueSegment {
    public static final AtomicLongFieldUpdater<QueueSegment> STATE_UPDATER = AtomicLongFieldUpdater.newUpdater(QueueSegment.class, "_state");
    /** Returned by removeFirst once this segment is frozen: read from the next one. */
    public static final Object REMOVED = new Object();
    static final long MASK = 0x3fffffffL;
    static final long CLOSED = 1L << 60;
    static final long FROZEN = 1L << 61;

    public volatile long _state;
    public final int capacity;
    public final boolean singleConsumer;
    public final Object[] slots;
    public QueueSegment next;

    public QueueSegment(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        this.slots = new Object[capacity];
    }

    /**
     * 0 when added, 1 when the element must go to the next segment, 2 when the queue is closed.
     */
    public synchronized int tryAddLast(Object element) {
        long state = _state;
        if ((state & CLOSED) != 0) {
            return 2;
        }
        int head = (int) (state & MASK);
        int tail = (int) ((state >> 30) & MASK);
        if ((state & FROZEN) != 0 || ((tail - head) & MASK) == capacity) {
            _state = state | FROZEN;
            return 1;
        }
        slots[tail & (capacity - 1)] = element;
        _state = (state & ~(MASK << 30)) | (((tail + 1) & MASK) << 30);
        return 0;
    }

    /**
     * The oldest element, null when empty, or REMOVED when frozen.
     */
    public synchronized Object removeFirst() {
        long state = _state;
        if ((state & FROZEN) != 0) {
            return REMOVED;
        }
        int head = (int) (state & MASK);
        if (head == (int) ((state >> 30) & MASK)) {
            return null;
        }
        int index = head & (capacity - 1);
        Object element = slots[index];
        slots[index] = null;
        _state = (state & ~MASK) | ((head + 1) & MASK);
        return element;
    }

    /**
     * Freezes this segment and returns the segment holding its remaining elements.
     */
    public synchronized QueueSegment nextSegment() {
        long state = _state | FROZEN;
        _state = state;
        if (next == null) {
            int head = (int) (state & MASK);
            int size = (int) (((state >> 30) - head) & MASK);
            QueueSegment segment = new QueueSegment(size == capacity ? capacity * 2 : capacity, singleConsumer);
            for (int i = 0; i < size; i++) {
                segment.slots[i] = slots[(head + i) & (capacity - 1)];
            }
            segment._state = ((long) size << 30) | (state & CLOSED);
            next = segment;
        }
        return next;
    }

    /**
     * Closes this segment unless it is frozen; false means the caller must close the next one.
     */
    public synchronized boolean isClosed() {
        long state = _state;
        if ((state & FROZEN) != 0) {
            return false;
        }
        _state = state | CLOSED;
        return true;
    }
}
