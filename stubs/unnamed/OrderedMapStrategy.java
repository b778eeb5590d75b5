package unnamed;

import java.util.Comparator;

/** Stand-in for the key order of Gson's LinkedTreeMap: how two keys compare. */
@SuppressWarnings("rawtypes")
public interface OrderedMapStrategy extends Comparator<Comparable> {
}
