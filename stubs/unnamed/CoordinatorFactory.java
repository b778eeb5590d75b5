package unnamed;

/**
 * Stand-in for DataStore's factory of the coordinator that lets several processes share one file.
 */
public final class CoordinatorFactory {
    public final int kind;
    public final TaskScope scope;

    public CoordinatorFactory(int kind, TaskScope scope) {
        this.kind = kind;
        this.scope = scope;
    }
}
