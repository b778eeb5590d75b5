/*
 * Models a script object as a LinkedHashMap from property names to runtime values, so enumeration
 * follows the order in which names were first put. A missing property reads as undefined, and
 * putting null deletes the property, so the map never stores null. It is always true, prints as
 * "[object Object]", converts to NaN, and compares by the contents of its properties.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** An object in the script runtime: named properties in the order they were set. */
public final class JsObject implements JsValue {
    public final Map<String, JsValue> properties = new LinkedHashMap<>();

    public final void put(String name, JsValue value) {
        // Null removes the property instead of storing it, which is why get can treat a null
        // lookup result as absent.
        if (value == null) {
            properties.remove(name);
        } else {
            // Replacing an existing name keeps that name's original place in the iteration order,
            // because LinkedHashMap keeps insertion order on re-insertion.
            properties.put(name, value);
        }
    }

    /** The property, or undefined where there is none. */
    public final JsValue get(String name) {
        JsValue value = properties.get(name);
        return value == null ? JsValue.UNDEFINED : value;
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.TRUE;
    }

    /** The property names, as script strings. */
    @Override
    public final Iterator propertyIterator() {
        ArrayList names = new ArrayList();
        for (String name : properties.keySet()) {
            names.add(new JsString(name));
        }
        return names.iterator();
    }

    @Override
    public final String asString() {
        return "[object Object]";
    }

    @Override
    public final JsValue invoke(String member, Scope context, ArrayList arguments) {
        if ("toString".equals(member)) {
            return new JsString(asString());
        }
        throw new IllegalArgumentException("Object has no function " + member);
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final JsValue copy() {
        JsObject copy = new JsObject();
        // The property values are shared with the original, but the maps are separate, so later
        // puts on either object do not affect the other.
        copy.properties.putAll(properties);
        return copy;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is by content: two objects with equal name-to-value mappings are equal whatever
        // the order in which the names were put.
        return obj == this || (obj instanceof JsObject && ((JsObject) obj).properties.equals(properties));
    }

    @Override
    public final int hashCode() {
        return properties.hashCode();
    }
}
