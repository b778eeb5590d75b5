package unnamed;

import com.google.protobuf.Internal;

/** The list held by a message's repeated int or enum field (protobuf-lite's Internal.IntList). */
public interface IntProtoList extends Internal.IntList {
}
