package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

public class InnerFutureListener implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final ListenableFuture innerFuture;

    public InnerFutureListener(ConstraintTrackingWorker worker, ListenableFuture future) {
        this.worker = worker;
        this.innerFuture = future;
    }

    @Override
    public void run() {
        // The areConstraintsUnmet check and whichever of setFutureRetry() or future.setFuture()
        // it picks both run while holding the worker's lock.
        synchronized (worker.lock) {
            if (worker.areConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.future.setFuture(innerFuture);
            }
        }
    }
}
