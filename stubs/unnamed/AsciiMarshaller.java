package unnamed;

/**
 * Stand-in for gRPC's package-private Metadata.TrustedAsciiMarshaller: turns a header value into
 * its ASCII bytes and back.
 */
public interface AsciiMarshaller {
    Object parseAsciiBytes(byte[] source);

    byte[] toAsciiBytes(Object value);
}
