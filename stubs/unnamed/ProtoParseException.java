package unnamed;

import java.io.IOException;

/**
 * Stand-in for protobuf's InvalidProtocolBufferException: the bytes are no valid message.
 */
public class ProtoParseException extends IOException {
    public ProtoParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
