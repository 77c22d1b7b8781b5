// Stand-in for WebRTC's ThreadUtils (no registry serves WebRTC for the JVM).
package org.webrtc;

public class ThreadUtils {
    /** Remembers the first thread that checks and refuses any other. */
    public static class ThreadChecker {
        private Thread thread;

        public synchronized void checkIsOnValidThread() {
            if (thread == null) thread = Thread.currentThread();
            if (Thread.currentThread() != thread) throw new IllegalStateException("Wrong thread");
        }
    }
}
