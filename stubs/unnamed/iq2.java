package unnamed;

import io.grpc.stub.StreamObserver;

/**
 * Replacement for the obfuscated gRPC StreamObserver (no public name to point at): receives a
 * call's responses, then its completion or error.
 */
public interface iq2 extends StreamObserver {
}
