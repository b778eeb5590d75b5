package unnamed;

/**
 * How far a client stream got before it closed (grpc-core's internal
 * ClientStreamListener.RpcProgress): decides whether the retrying call may retry it transparently.
 */
public enum RpcProgress {
    PROCESSED,
    REFUSED,
    DROPPED,
    MISCARRIED
}
