/*
 * Read accessors for a protobuf lite message with a name, a type and one value that is a bool,
 * bytes, an integer or a string. getValueCase reports which value is present, and the has methods
 * test each case separately. The Bytes getters return the UTF-8 bytes of the matching string
 * fields.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ValueOrBuilder extends MessageLiteOrBuilder {
    boolean getBoolValue();

    ByteString getBytesValue();

    @Override
    MessageLite getDefaultInstanceForType();

    long getIntValue();

    String getName();

    ByteString getNameBytes();

    String getStringValue();

    ByteString getStringValueBytes();

    String getType();

    ByteString getTypeBytes();

    TypedValue.ValueCase getValueCase();

    boolean hasBoolValue();

    boolean hasBytesValue();

    boolean hasIntValue();

    boolean hasStringValue();

    @Override
    boolean isInitialized();
}
