package unnamed;

import java.util.List;

import com.google.protobuf.Internal;

/** A read-only view of a repeated field's list through a converter (protobuf-lite's ListAdapter). */
public final class ConvertedListView extends Internal.ListAdapter {
    public ConvertedListView(List fromList, ListConverter converter) {
        super(fromList, converter);
    }
}
