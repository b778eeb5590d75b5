package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Stand-in for the mark of the measurement library's script engine that a statement gives when
 * it is to be evaluated again, under the name that UserFunction uses.
 */
public final class JsRetry implements JsValue {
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
        return "retry";
    }

    @Override
    public final JsValue invoke(String member, Scope context, ArrayList arguments) {
        throw new IllegalStateException("retry." + member + " is not a function.");
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }
}
