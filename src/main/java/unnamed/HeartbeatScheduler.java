package unnamed;

/**
 * The heartbeat scheduler, a Koin singleton (DependencyFactory's default case): the database
 * factory and the error recorder it reaches.
 */
public final class HeartbeatScheduler {
    public final ServiceRepository databaseFactory;
    public final ErrorRecorder errorRecorder;

    public HeartbeatScheduler(ServiceRepository databaseFactory, ErrorRecorder errorRecorder) {
        this.databaseFactory = databaseFactory;
        this.errorRecorder = errorRecorder;
    }
}
