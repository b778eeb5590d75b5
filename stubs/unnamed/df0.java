package unnamed;

import java.util.concurrent.Executor;

/** Replacement for an obfuscated copy of Guava's direct executor: runs each task at once, on the calling thread. */
public enum df0 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
