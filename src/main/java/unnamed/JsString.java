package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** A string in the script runtime; a null input is stored as the empty string. */
public final class JsString implements JsValue {
    public final String value;

    public JsString(String value) {
        this.value = value == null ? "" : value;
    }

    @Override
    public final Boolean toBoolean() {
        // Only the empty string is false.
        return !value.isEmpty();
    }

    @Override
    public final Iterator propertyIterator() {
        return null;
    }

    @Override
    public final String asString() {
        return value;
    }

    @Override
    public final JsValue invoke(String member, Scope context, ArrayList arguments) {
        // "toString" is the only member that can be invoked; any other name throws.
        if ("toString".equals(member)) {
            return this;
        }
        throw new IllegalArgumentException(member + " is not a String function");
    }

    /** As script converts text: blank is 0, a number is its value, anything else NaN. */
    @Override
    public final Double toNumber() {
        String text = value.trim();
        if (text.isEmpty()) {
            return 0.0d;
        }
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || (obj instanceof JsString && ((JsString) obj).value.equals(value));
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "\"" + value + "\"";
    }
}
