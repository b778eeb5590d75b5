package unnamed;

import java.util.LinkedHashMap;

/**
 * Stand-in for Gson's LinkedTreeMap (a final class, with its natural-order comparator private):
 * the entries of a JSON object, kept in insertion order; null values are refused unless allowed.
 */
public final class OrderedMap extends LinkedHashMap<Object, Object> {
    /** Keys compare in their natural order. */
    public static final OrderedMapStrategy DEFAULT_STRATEGY = (a, b) -> a.compareTo(b);

    public final boolean allowNullValues;

    public OrderedMap(boolean allowNullValues) {
        this.allowNullValues = allowNullValues;
    }

    @Override
    public Object put(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        if (value == null && !allowNullValues) {
            throw new NullPointerException("value == null");
        }
        return super.put(key, value);
    }
}
