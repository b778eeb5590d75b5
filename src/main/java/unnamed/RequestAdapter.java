/*
 * Builder over a given protobuf lite message, adding nothing further.
 */
package unnamed;

public final class RequestAdapter extends com.google.protobuf.GeneratedMessageLite.Builder {
    public RequestAdapter(com.google.protobuf.GeneratedMessageLite inner) {
        super(inner);
    }
}
