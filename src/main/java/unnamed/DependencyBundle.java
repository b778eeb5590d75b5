/*
 * Immutable holder for the transport runtime's collaborators: an executor, a backend registry, a
 * work scheduler and two SQLiteEventStore references. All of them are set once in the constructor
 * and exposed as final fields. It adds no behaviour of its own, so callers read the fields
 * directly.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class DependencyBundle {
    /**
     * The logger is named after TransportRuntime rather than this class.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    public final Executor executor;
    public final BackendRegistry storage;
    public final WorkScheduler settings;
    /**
     * The two event store references are kept apart; nothing here requires them to be different
     * instances.
     */
    public final SQLiteEventStore primaryDispatcher;
    public final SQLiteEventStore secondaryDispatcher;

    public DependencyBundle(Executor executor, BackendRegistry storage, WorkScheduler settings, SQLiteEventStore primaryDispatcher, SQLiteEventStore secondaryDispatcher) {
        this.executor = executor;
        this.storage = storage;
        this.settings = settings;
        this.primaryDispatcher = primaryDispatcher;
        this.secondaryDispatcher = secondaryDispatcher;
    }

}
