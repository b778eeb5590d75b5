package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Script null value: "null" as a string, 0.0 as a number, false as a boolean, and no keys, since
 * keyIterator returns null.
 */
public final class NullValue implements ScriptValue {
    public final boolean equals(Object obj) {
        if (obj instanceof NullValue) {
            return true;
        }
        return false;
    }

    @Override // unnamed.ScriptValue
    public final String toStringValue() {
        return "null";
    }

    @Override // unnamed.ScriptValue
    public final Iterator keyIterator() {
        return null;
    }

    @Override // unnamed.ScriptValue
    public final Double toNumberValue() {
        return Double.valueOf(0.0d);
    }

    @Override // unnamed.ScriptValue
    public final ScriptValue copy() {
        // Returns the shared NULL_VALUE instead of a new object.
        return ScriptValue.NULL_VALUE;
    }

    @Override // unnamed.ScriptValue
    public final Boolean toBooleanValue() {
        return Boolean.FALSE;
    }

    @Override // unnamed.ScriptValue
    public final ScriptValue invoke(String str, ScriptContext context, ArrayList arguments) {
        // Invoking any function on null always throws.
        throw new IllegalStateException("null has no function ".concat(str));
    }

    /**
     * A constant hash matches equals, which treats every NullValue as equal.
     */
    public final int hashCode() {
        return 1;
    }
}
