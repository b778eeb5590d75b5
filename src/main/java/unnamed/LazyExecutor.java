package unnamed;

import java.util.concurrent.Executor;

/** An executor that is made on first use; held like any other injected instance. */
public interface LazyExecutor extends Executor {
}
