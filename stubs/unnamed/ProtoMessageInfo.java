package unnamed;

/**
 * Stand-in for protobuf-lite's package-private MessageInfo, the schema info that a message's
 * dynamicMethod gives; the code calls none of its members.
 */
public interface ProtoMessageInfo {
}
