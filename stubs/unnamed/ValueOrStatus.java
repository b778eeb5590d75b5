package unnamed;

import io.grpc.Status;

/**
 * Replacement for gRPC's StatusOr as its DNS resolver builds it (the public one has no public
 * constructor): a value, or the status that explains why there is none.
 */
public final class ValueOrStatus {
    public final Status status;

    public final Object value;

    public ValueOrStatus(Status status, Object value) {
        this.status = status;
        this.value = value;
    }

    public boolean hasValue() {
        return status == null;
    }

    @Override
    public String toString() {
        return status == null ? "value=" + value : "error=" + status;
    }
}
