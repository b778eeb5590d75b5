package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** Replacement for an obfuscated copy of Guava's SettableFuture: o takes its result from another future. */
public final class zk2 extends AbstractFuture {
    public boolean o(ListenableFuture future) {
        return setFuture(future);
    }
}
