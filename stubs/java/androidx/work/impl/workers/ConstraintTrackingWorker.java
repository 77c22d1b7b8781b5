package androidx.work.impl.workers;

import com.valrolio.videoconferenceonlinemeetings.uo;
import com.valrolio.videoconferenceonlinemeetings.wo;

/**
 * Stand-in for WorkManager's constraint tracking worker (WorkManager is not in the build): i is its
 * lock, j whether its constraints changed, k its result.
 */
public class ConstraintTrackingWorker {
    public final Object i = new Object();
    public boolean j;
    public final Result k = new Result();

    /**
     * The worker's result: i sets a finished result, k hands over the future of one.
     */
    public static final class Result {
        public Object value;

        public void i(wo result) {
            value = result;
        }

        public void k(uo future) {
            value = future;
        }
    }
}
