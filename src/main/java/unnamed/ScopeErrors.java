package unnamed;

/** Failures about coroutine scopes. */
public final class ScopeErrors {
    private ScopeErrors() {
    }

    /** The scope has no job to cancel: fails with the message followed by the scope. */
    public static void failNoJob(Object scope, String message) {
        throw new IllegalStateException(message + scope);
    }
}
