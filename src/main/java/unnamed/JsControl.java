/*
 * Carries a named control mark through evaluation as a value. It always tests false, converts to
 * NaN, has no properties, and throws on any member call. Both of its text forms are just its name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** A control mark that a statement gives during evaluation: continue, break or return. */
public final class JsControl implements JsValue {
    public final String name;

    public JsControl(String name) {
        this.name = name;
    }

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
        return name;
    }

    @Override
    public final JsValue invoke(String member, Scope context, ArrayList arguments) {
        throw new IllegalStateException(name + "." + member + " is not a function.");
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final String toString() {
        return name;
    }
}
