package unnamed;

import java.io.IOException;

/**
 * One step of a read over a composite buffer (gRPC's internal read operation): handles length
 * bytes of the buffer, copying them to the target or skipping them, and returns what it leaves
 * for the caller.
 */
public interface ReadOperation {
    int writeTo(ByteBuffer2 buffer, int length, Object target, int value) throws IOException;
}
