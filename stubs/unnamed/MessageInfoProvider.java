package unnamed;

/**
 * Stand-in for protobuf-lite's package-private MessageInfoFactory: which message classes it knows,
 * and the schema info of one.
 */
public interface MessageInfoProvider {
    boolean isSupported(Class messageClass);

    ProtoMessageInfo messageInfoFor(Class messageClass);
}
