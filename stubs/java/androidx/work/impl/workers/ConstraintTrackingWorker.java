package androidx.work.impl.workers;

import com.valrolio.videoconferenceonlinemeetings.uo;
import com.valrolio.videoconferenceonlinemeetings.wo;

/**
 * Stand-in for WorkManager's constraint tracking worker (WorkManager is not in the build): its
 * lock, whether its constraints changed, and its result future.
 */
public class ConstraintTrackingWorker {
    public final Object lock = new Object();
    public boolean areConstraintsUnmet;
    public final ResultFuture future = new ResultFuture();

    /**
     * The worker's result: set gives a finished result, setFuture hands over the future of one.
     */
    public static final class ResultFuture {
        public Object value;

        public void set(wo result) {
            value = result;
        }

        public void setFuture(uo future) {
            value = future;
        }
    }
}
