package unnamed;

/** A work-database task runner of a given kind, as {@link WorkDatabaseHolder} creates it. */
public final class WorkTaskRunner {
    public final int kind;

    public WorkTaskRunner(int kind) {
        this.kind = kind;
    }
}
