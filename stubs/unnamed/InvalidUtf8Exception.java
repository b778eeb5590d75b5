package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Replacement for protobuf's package-private InvalidProtocolBufferException.invalidUtf8(): the
 * exception for bytes that are not valid UTF-8.
 */
public final class InvalidUtf8Exception extends InvalidProtocolBufferException {
    public InvalidUtf8Exception(String message) {
        super(message);
    }

    public static InvalidUtf8Exception create() {
        return new InvalidUtf8Exception("Protocol message had invalid UTF-8.");
    }
}
