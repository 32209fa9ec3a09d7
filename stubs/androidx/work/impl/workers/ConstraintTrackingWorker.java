// Stand-in for WorkManager's ConstraintTrackingWorker (members under their minified names): p is
// its lock, q tells that the constraints are unmet, b() answers retry, and r is its result
// future, which m() makes follow another future.
package androidx.work.impl.workers;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintTrackingWorker {
    public static final String RETRY = "retry";

    public final Object p = new Object();
    public volatile boolean q;
    public final Result r = new Result();

    public void b() {
        r.retry();
    }

    public static final class Result extends AbstractFuture<Object> {
        public boolean m(ListenableFuture<?> future) {
            return setFuture(future);
        }

        boolean retry() {
            return set(RETRY);
        }
    }
}
