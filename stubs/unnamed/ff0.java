package unnamed;

import java.util.concurrent.Executor;

/**
 * Replacement for an obfuscated direct executor (no public name to point at): runs each task at once
 * on the calling thread.
 */
public final class ff0 implements Executor {
    public static final ff0 INSTANCE = new ff0();

    private ff0() {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
