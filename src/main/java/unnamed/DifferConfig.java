package unnamed;

import java.util.concurrent.Executor;

/** Where a list differ compares lists: its background executor. */
public final class DifferConfig {
    public final int kind;
    public final Executor backgroundExecutor;

    public DifferConfig(int kind, Executor backgroundExecutor) {
        this.kind = kind;
        this.backgroundExecutor = backgroundExecutor;
    }
}
