/*
 * Wraps a script boolean and turns a null Java Boolean into false. It converts to the text "true"
 * or "false" and to the number 1 or 0. It has no properties to enumerate, and toString is its only
 * callable member.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** A boolean in the script runtime; a null input counts as false. */
public final class JsBoolean implements JsValue {
    public final boolean value;

    public JsBoolean(Boolean value) {
        // The null check comes before unboxing, so a null argument gives false instead of
        // throwing.
        this.value = value != null && value;
    }

    @Override
    public final Boolean toBoolean() {
        return value;
    }

    @Override
    public final Iterator propertyIterator() {
        // Returns null rather than an empty iterator, because a boolean has no properties to
        // enumerate.
        return null;
    }

    @Override
    public final String asString() {
        return Boolean.toString(value);
    }

    @Override
    public final JsValue invoke(String member, Scope context, ArrayList arguments) {
        // "toString" is the only member that can be invoked; any other name throws.
        if ("toString".equals(member)) {
            return new JsString(asString());
        }
        throw new IllegalArgumentException(asString() + "." + member + " is not a function.");
    }

    @Override
    public final Double toNumber() {
        // true gives 1.0 and false gives 0.0.
        return value ? 1.0d : 0.0d;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || (obj instanceof JsBoolean && ((JsBoolean) obj).value == value);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(value);
    }

    @Override
    public final String toString() {
        return asString();
    }
}
