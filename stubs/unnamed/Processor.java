package unnamed;

import java.util.ArrayList;

/**
 * Replacement for WorkManager's Processor as WorkerTask case 21 reaches it (its lock and its outer
 * execution listeners are private there): the listeners told when a work has run, and the lock
 * that guards them.
 */
public class Processor {
    public final Object lock = new Object();

    /** The ExecutionListeners told of each finished work, in the order they were added. */
    public final ArrayList listeners = new ArrayList();
}
