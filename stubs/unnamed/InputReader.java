package unnamed;

/**
 * Stand-in for protobuf's package-private Reader, the field-by-field input that a message schema
 * merges from; the code calls none of its members.
 */
public interface InputReader {
}
