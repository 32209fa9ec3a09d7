// Stand-in for WorkManager's ConstraintTrackingWorker: its lock, whether the constraints are
// unmet, and its result future, which setFutureRetry() answers with retry.
package androidx.work.impl.workers;

import com.google.common.util.concurrent.SettableFuture;

public class ConstraintTrackingWorker {
    public static final String RETRY = "retry";

    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final SettableFuture<Object> future = SettableFuture.create();

    public void setFutureRetry() {
        future.set(RETRY);
    }
}
