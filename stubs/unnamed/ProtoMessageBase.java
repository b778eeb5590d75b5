package unnamed;

import java.io.IOException;

/**
 * Stand-in for protobuf-lite's AbstractMessageLite as the preferences serializer uses it: the
 * message's size (the schema argument may be null) and writing it.
 */
public abstract class ProtoMessageBase {
    public abstract int getSerializedSize(Object schema);

    public abstract void writeTo(ProtoOutput output) throws IOException;
}
