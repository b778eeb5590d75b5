package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import io.grpc.Status;

/** Small helpers of the retrying call (as grpc-core's internal GrpcUtil has them). */
public final class RpcUtil {
    public static final Logger LOGGER = Logger.getLogger(RpcUtil.class.getName());

    private RpcUtil() {
    }

    /** A status of the given code and description, caused by the given status. */
    public static Status withDescription(Status.Code code, String description, Status cause) {
        return Status.fromCode(code).withDescription(description).withCause(cause.asRuntimeException());
    }

    /** Closes a message that is dropped unread; a failure to close is only logged. */
    public static void closeQuietly(InputStream message) {
        if (message == null) {
            return;
        }
        try {
            message.close();
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "exception caught in closeQuietly", e);
        }
    }
}
