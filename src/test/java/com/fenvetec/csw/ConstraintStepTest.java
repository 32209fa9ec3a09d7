package com.fenvetec.csw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.SettableFuture;

import org.junit.Test;

public class ConstraintStepTest {
    @Test
    public void unmetConstraintsRetry() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        worker.q = true;
        new c.y.r.q.a(worker, SettableFuture.create()).run();

        assertEquals(ConstraintTrackingWorker.RETRY, worker.r.get());
    }

    @Test
    public void metConstraintsHandOnTheInnerResult() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture<Object> inner = SettableFuture.create();
        new c.y.r.q.a(worker, inner).run();

        assertFalse(worker.r.isDone());
        inner.set("success");
        assertEquals("success", worker.r.get());
    }
}
