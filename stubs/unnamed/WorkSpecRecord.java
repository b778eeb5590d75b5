package unnamed;

import androidx.work.Data;

/**
 * Stand-in for WorkManager's WorkSpec, the fields a request builder fills: input data, backoff
 * (policy kept as ordinal plus one, delay in milliseconds) and constraints (null: none).
 */
public final class WorkSpecRecord {
    public Data input = Data.EMPTY;
    public int backoffPolicy = 1;
    public long backoffDelayDuration = 30000L;
    public WorkConstraints constraints;
}
