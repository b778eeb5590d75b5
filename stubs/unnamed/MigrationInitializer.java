package unnamed;

import java.util.List;

/**
 * Stand-in for DataStore's DataMigrationInitializer: the migrations run before a store's first
 * read.
 */
public final class MigrationInitializer {
    public final List migrations;
    public final Object continuation;
    public final int kind;

    public MigrationInitializer(List migrations, Object continuation, int kind) {
        this.migrations = migrations;
        this.continuation = continuation;
        this.kind = kind;
    }
}
