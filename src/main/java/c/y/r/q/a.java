package c.y.r.q;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class a implements Runnable {

    public final ConstraintTrackingWorker l;
    public final ListenableFuture k;

    public a(ConstraintTrackingWorker worker, ListenableFuture future) {
        this.l = worker;
        this.k = future;
    }

    @Override
    public void run() {
        // The l.q check and whichever of l.b() or l.r.m(k) it picks both run while holding l.p.
        synchronized (l.p) {
            if (l.q) {
                l.b();
            } else {
                l.r.m(k);
            }
        }
    }
}
