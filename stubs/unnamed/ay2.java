package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * Replacement for an obfuscated copy of Guava's TrustedListenableFutureTask: a future that is also the task computing it; j is the
 * step that runs (and is dropped once it has run).
 */
public final class ay2 extends AbstractFuture implements Runnable {
    public volatile zx2 j;

    @Override
    public void run() {
        zx2 task = j;
        if (task != null) {
            task.run();
        }
        j = null;
    }

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
