package unnamed;

import io.grpc.Metadata;
import io.grpc.Status;

/** Why a retrying call closed: kept until the listener is told. */
public final class CloseReason {
    public final Status status;

    public final RpcProgress progress;

    public final Metadata metadata;

    public CloseReason(Status status, RpcProgress progress, Metadata metadata) {
        this.status = status;
        this.progress = progress;
        this.metadata = metadata;
    }
}
