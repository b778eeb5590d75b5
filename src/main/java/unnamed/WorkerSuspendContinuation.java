/*
 * Holds the state of a suspended WorkDatabaseOps.execute call: continuation, database, started and
 * result keep values across the suspension, and label is an int whose sign bit invokeSuspend sets.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkerSuspendContinuation extends SuspendFrame {
    public PendingWork continuation;
    public WorkDatabase database;
    public boolean started;
    public Object result;
    public int label;

    public WorkerSuspendContinuation(SuspendCallback callback) {
        super(callback);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value it is resumed with, sets label's sign bit without touching its lower
        // bits, and calls execute again with this frame.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WorkDatabaseOps.execute(null, false, null, this);
    }
}
