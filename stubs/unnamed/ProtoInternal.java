package unnamed;

/**
 * Stand-in for protobuf's Internal, as far as the code uses it.
 */
public final class ProtoInternal {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private ProtoInternal() {
    }
}
