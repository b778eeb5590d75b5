/*
 * Protobuf lite builder that just hands its message to the superclass.
 */
package unnamed;

public final class ForwardingWrapper2 extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ForwardingWrapper2(com.google.protobuf.GeneratedMessageLite col) {
        super(col);
    }
}
