/*
 * Represents a script array as a growable list of runtime values, where reads below zero or past
 * the end give undefined instead of failing. Writing past the end pads the gap with undefined, so
 * the length is the highest written index plus one. Conversions follow script rules: the array is
 * always true, its text is its elements joined by commas, and it has a number only when it holds
 * zero or one element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** An array in the script runtime: values by index; a gap reads as undefined. */
public final class JsArray implements JsValue {
    public final ArrayList<JsValue> elements = new ArrayList<>();

    public final int length() {
        return elements.size();
    }

    /** Sets the value at index, growing the array with undefined up to it. */
    public final void set(int index, JsValue value) {
        if (index < 0) {
            throw new IndexOutOfBoundsException("Out of bounds index: " + index);
        }
        // Pads up to the index. For an empty array, set(2, v) adds three undefined entries and
        // then replaces entry 2, which leaves the length at 3.
        while (elements.size() <= index) {
            elements.add(JsValue.UNDEFINED);
        }
        // A null value is stored as undefined, so the list never holds null; asString and toNumber
        // call methods on every element.
        elements.set(index, value == null ? JsValue.UNDEFINED : value);
    }

    public final JsValue get(int index) {
        // Out-of-range indexes, negative ones included, read as undefined rather than throwing.
        return index >= 0 && index < elements.size() ? elements.get(index) : JsValue.UNDEFINED;
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.TRUE;
    }

    /** The indexes, as script strings. */
    @Override
    public final Iterator propertyIterator() {
        ArrayList indexes = new ArrayList();
        for (int i = 0; i < elements.size(); i++) {
            indexes.add(new JsString(Integer.toString(i)));
        }
        return indexes.iterator();
    }

    /** The elements' strings joined with commas, undefined and null shown empty. */
    @Override
    public final String asString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < elements.size(); i++) {
            if (i > 0) {
                builder.append(',');
            }
            JsValue value = elements.get(i);
            // An undefined or null element leaves an empty slot between commas, so [1, undefined,
            // 2] gives "1,,2".
            if (!(value instanceof JsUndefined) && !(value instanceof NullValue)) {
                builder.append(value.asString());
            }
        }
        return builder.toString();
    }

    @Override
    public final JsValue invoke(String member, Scope context, ArrayList arguments) {
        if ("toString".equals(member)) {
            return new JsString(asString());
        }
        throw new IllegalArgumentException("Array has no function " + member);
    }

    @Override
    public final Double toNumber() {
        // An empty array converts to 0, one element to that element's number, and two or more to
        // NaN: [7] gives 7.0 and [1, 2] gives NaN.
        if (elements.isEmpty()) {
            return 0.0d;
        }
        return elements.size() == 1 ? elements.get(0).toNumber() : Double.NaN;
    }

    @Override
    public final JsValue copy() {
        JsArray copy = new JsArray();
        // The new list shares the element values with this one; only the list itself is new.
        copy.elements.addAll(elements);
        return copy;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || (obj instanceof JsArray && ((JsArray) obj).elements.equals(elements));
    }

    @Override
    public final int hashCode() {
        return elements.hashCode();
    }
}
