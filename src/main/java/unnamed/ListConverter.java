package unnamed;

import com.google.protobuf.Internal;

/** Turns a repeated field's stored element into the value its getter shows (protobuf-lite's ListAdapter.Converter). */
public interface ListConverter extends Internal.ListAdapter.Converter {
}
