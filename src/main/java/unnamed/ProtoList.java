package unnamed;

import java.util.List;

/**
 * The list held by a message's repeated field (protobuf-lite's Internal.ProtobufList): a shared,
 * frozen empty list until the field is first written, then a mutable copy.
 */
public interface ProtoList extends List {
    /**
     * A mutable copy with room for capacity elements; capacity must hold every current element.
     */
    ProtoList copyWithCapacity(int capacity);
}
