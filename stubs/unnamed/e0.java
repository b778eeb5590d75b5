package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Replacement for an obfuscated copy of Guava's ListenableFuture: a result that can be waited for, with listeners. */
public interface e0 extends ListenableFuture {
}
