/*
 * Represents script undefined: it tests false, converts to NaN and to the text "undefined", has no
 * properties, and rejects every member call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** Script undefined: "undefined" as a string, NaN as a number, false as a boolean, no keys. */
public final class JsUndefined implements JsValue {
    @Override
    public final Boolean toBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final Iterator propertyIterator() {
        return null;
    }

    @Override
    public final String asString() {
        return "undefined";
    }

    @Override
    public final JsValue invoke(String member, Scope context, ArrayList arguments) {
        throw new IllegalStateException("Undefined has no function ".concat(member));
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final boolean equals(Object obj) {
        // Every JsUndefined equals every other, so separate instances act as one undefined value.
        // The constant hash of 1 keeps hashCode consistent with this.
        return obj instanceof JsUndefined;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        return asString();
    }
}
