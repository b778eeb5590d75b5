package unnamed;

import io.grpc.Metadata;
import io.grpc.Status;

/** Listens to one stream of a client call: its headers, messages, readiness and close. */
public interface CallListener {
    void writeHeaders(Metadata headers);

    void onMessage(MessageSource message);

    void onDone();

    void onClose(Status status, RpcProgress reason, Metadata headers);
}
