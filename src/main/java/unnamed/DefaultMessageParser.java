/*
 * Adapts protobuf-lite's default-instance parser to this program's MessageParser type. The
 * constructor gets a parser for the given default instance from ForwardingDelegate. Each partial
 * parse is then forwarded to it unchanged.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * Parses a message type by filling new instances made from its default instance, through
 * protobuf-lite's DefaultInstanceBasedParser.
 */
public final class DefaultMessageParser extends AbstractParser implements MessageParser {
    private final Parser parser;

    public DefaultMessageParser(GeneratedMessageLite defaultInstance) {
        this.parser = ForwardingDelegate.parserFor(defaultInstance);
    }

    @Override
    public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Only the partial parse is overridden: AbstractParser's parseFrom methods call this and
        // then check that required fields are set.
        return parser.parsePartialFrom(input, extensionRegistry);
    }
}
