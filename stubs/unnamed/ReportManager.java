package unnamed;

/**
 * Stand-in for the crash reporter's report manager (the crash-reporting library is not served):
 * only the file store that the trigger callback writes to.
 */
public final class ReportManager {
    public final SessionFileStore fileStore;

    public ReportManager(SessionFileStore fileStore) {
        this.fileStore = fileStore;
    }
}
