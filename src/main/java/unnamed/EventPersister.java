package unnamed;

/** Writes a recorded error event (its throwable, thread, type and metadata) to storage. */
public interface EventPersister {
    void persist(Throwable throwable, Thread thread, String eventType, EventMetadata metadata, boolean includeAllThreads);
}
