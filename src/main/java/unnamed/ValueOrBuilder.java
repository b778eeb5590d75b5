package unnamed;

/**
 * Read accessors of a message whose value is one of bool, bytes, int or string, as getValueCase
 * reports.
 */
public interface ValueOrBuilder extends LiteMessageOrBuilder {
    boolean getBoolValue();

    ByteData getBytesValue();

    @Override
    LiteMessage getDefaultInstanceForType();

    long getIntValue();

    String getName();

    ByteData getNameBytes();

    String getStringValue();

    ByteData getStringValueBytes();

    String getType();

    ByteData getTypeBytes();

    Value.ValueCase getValueCase();

    boolean hasBoolValue();

    boolean hasBytesValue();

    boolean hasIntValue();

    boolean hasStringValue();

    @Override
    boolean isInitialized();
}
