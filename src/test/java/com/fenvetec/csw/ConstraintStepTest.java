/*
 * Plain JUnit tests of InnerFutureListener.run. With constraints unmet the worker's future
 * completes with ConstraintTrackingWorker.RETRY; otherwise it is tied to the inner future, staying
 * pending until that future gets a value and then taking the same value.
 */
package com.fenvetec.csw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.impl.workers.InnerFutureListener;

import com.google.common.util.concurrent.SettableFuture;

import org.junit.Test;

public class ConstraintStepTest {
    @Test
    public void unmetConstraintsRetry() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        worker.areConstraintsUnmet = true;
        new InnerFutureListener(worker, SettableFuture.create()).run();

        assertEquals(ConstraintTrackingWorker.RETRY, worker.future.get());
    }

    @Test
    public void metConstraintsHandOnTheInnerResult() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture<Object> inner = SettableFuture.create();
        new InnerFutureListener(worker, inner).run();

        // setFuture links the two futures, so nothing is done before the inner one is set.
        assertFalse(worker.future.isDone());
        inner.set("success");
        assertEquals("success", worker.future.get());
    }
}
