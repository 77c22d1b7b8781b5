/*
 * Lock-free queue built as a chain of segments, with _cur pointing at the current one. Each
 * operation works on the segment it reads and, when that segment signals it is used up, moves _cur
 * on with a compare-and-set; a failed swap only means another thread already moved it, so the loop
 * just rereads.
 */
package com.valrolio.videoconferenceonlinemeetings;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue {

  public static final AtomicReferenceFieldUpdater CUR_UPDATER =
      AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");

  private volatile Object _cur;

  {
    _cur = new QueueSegment(8, false);
  }

  public final int getSize() {
    QueueSegment _cur = (QueueSegment) CUR_UPDATER.get(this);
    // Example: high field 10 and low field 3 give 7; the 30-bit mask keeps wrap-around positive,
    // so high 1 and low 0x3fffffff give 2.
    long state = QueueSegment.STATE_UPDATER.get(_cur);
    // the state packs two 30-bit indices; the size is their difference
    return (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state) & 0x3fffffff;
  }

  public final Object removeFirstOrNull() {
    Object result;
    while (true) {
      QueueSegment cur = (QueueSegment) CUR_UPDATER.get(this);
      result = cur.removeFirst();
      // REMOVED means this segment is exhausted, so advance and try again.
      if (result != QueueSegment.REMOVED) {
        break;
      }
      QueueSegment next = cur.nextSegment();
      CUR_UPDATER.compareAndSet(this, cur, next);
    }

    return result;
  }

  public final boolean addLast(Object message) {
    boolean value;
    while (true) {
      QueueSegment cur = (QueueSegment) CUR_UPDATER.get(this);
      // 0: added, 1: move on to the next segment, 2: refused
      int result = cur.tryAddLast(message);
      if (result == 0) {
        value = true;
        break;
      }

      if (result == 2) {
        value = false;
        break;
      }
      if (result != 1) {
        continue;
      }
      QueueSegment next = cur.nextSegment();
      CUR_UPDATER.compareAndSet(this, cur, next);
    }

    return value;
  }

  public final void close() {
    while (true) {
      QueueSegment cur = (QueueSegment) CUR_UPDATER.get(this);
      // Returns once the current segment reports closed; otherwise moves on and checks the next
      // one.
      if (cur.isClosed()) {
        return;
      }
      QueueSegment next = cur.nextSegment();
      CUR_UPDATER.compareAndSet(this, cur, next);
    }
  }
}
