package unnamed;

/**
 * Stand-in for protobuf-lite's AbstractMessageLite as a message schema takes it to size a message;
 * the code calls none of its members.
 */
public interface BaseMessage {
}
