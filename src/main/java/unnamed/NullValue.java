package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Script null value: "null" as a string, 0.0 as a number, false as a boolean, and no keys, since
 * propertyIterator returns null.
 */
public final class NullValue implements JsValue {
    public final boolean equals(Object obj) {
        if (obj instanceof NullValue) {
            return true;
        }
        return false;
    }

    @Override // unnamed.JsValue
    public final String asString() {
        return "null";
    }

    @Override // unnamed.JsValue
    public final Iterator propertyIterator() {
        return null;
    }

    @Override // unnamed.JsValue
    public final Double toNumber() {
        return Double.valueOf(0.0d);
    }

    @Override // unnamed.JsValue
    public final JsValue deref() {
        // Returns the shared JsValue.NULL instead of a new object.
        return JsValue.NULL;
    }

    @Override // unnamed.JsValue
    public final Boolean toBoolean() {
        return Boolean.FALSE;
    }

    @Override // unnamed.JsValue
    public final JsValue invoke(String str, Scope context, ArrayList arguments) {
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
