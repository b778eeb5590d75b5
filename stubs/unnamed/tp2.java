package unnamed;

import io.grpc.StatusException;

/**
 * Replacement for the obfuscated gRPC StatusException (no public name to point at): the checked
 * failure of a call, carrying its status and trailers.
 */
public final class tp2 extends StatusException {
    public tp2(StatusException cause) {
        super(cause.getStatus(), cause.getTrailers());
        initCause(cause);
    }
}
