// Stand-in for Firebase's event subscriber, renamed (Firebase is not served by a registry).
package com.valrolio.videoconferenceonlinemeetings;

import java.util.HashSet;
import java.util.Set;

public class TaskRegistrar {
    private final Set<InsetsListener> handlers = new HashSet<>();

    public synchronized void unsubscribe(InsetsListener handler) {
        handlers.remove(handler);
    }
}
