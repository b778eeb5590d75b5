/*
 * Pairs a Job with an Executor as a key whose identity is the owner alone. Two keys with different
 * executors but the same owner are equal and hash alike.
 */
package unnamed;

import java.util.concurrent.Executor;
import kotlinx.coroutines.Job;

public final class ExecutorKey {
    public final Job owner;
    public final Executor executor;

    public ExecutorKey(Job owner, Executor executor) {
        this.owner = owner;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ExecutorKey) {
            ExecutorKey executorKey = (ExecutorKey) obj;
            // Owners are compared by reference, so equal but distinct Job objects do not match.
            if (this.owner == executorKey.owner) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // A null owner throws NullPointerException here.
        return this.owner.hashCode();
    }
}
