package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Replacement for an obfuscated copy of Guava's SettableFuture: o takes its result from another future, a adds a listener. */
public final class zk2 extends AbstractFuture implements ListenableFuture {
    public boolean o(ListenableFuture future) {
        return setFuture(future);
    }

    public void a(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
