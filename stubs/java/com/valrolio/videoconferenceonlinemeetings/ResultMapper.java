// Stand-in for Firebase's direct executor, renamed (Firebase is not served by a registry): runs a task at once.
package com.valrolio.videoconferenceonlinemeetings;

import java.util.concurrent.Executor;

public final class ResultMapper implements Executor {
    public static final ResultMapper INSTANCE = new ResultMapper();

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
