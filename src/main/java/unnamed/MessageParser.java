package unnamed;

import com.google.protobuf.Parser;

/**
 * The parser a message's dynamicMethod gives for GET_PARSER: protobuf-lite's Parser.
 */
public interface MessageParser extends Parser {
}
