package unnamed;

import java.util.AbstractMap;

public final class MapMerger {

    // Merges the second map into the first, copying the first when it is not mutable.
    public static com.google.protobuf.MapFieldLite mergeMaps(Object obj, Object obj2) {
        com.google.protobuf.MapFieldLite mutableDefault = (com.google.protobuf.MapFieldLite) obj;
        AbstractMap map2 = (com.google.protobuf.MapFieldLite) obj2;
        // An empty second map returns the first unchanged, even when it is not mutable.
        if (!map2.isEmpty()) {
            // The result may be a new copy, so callers must use the returned map.
            if (!mutableDefault.isMutable()) {
                mutableDefault = mutableDefault.mutableCopy();
            }
            if (!map2.isEmpty()) {
                mutableDefault.putAll(map2);
            }
        }
        return mutableDefault;
    }
}
