package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Replacement for the obfuscated Guava ListenableFuture (no public name to point at): a is
 * addListener, which runs the listener on the executor once the future is done.
 */
public interface ui1 extends ListenableFuture {
    void a(Runnable listener, Executor executor);
}
