package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the function value of the measurement library's script engine (an obfuscated
 * class there), under the name that UserFunction uses: a named value that is called with the
 * caller's scope and its argument statements.
 */
public abstract class JsFunction implements JsValue {
    public final String name;

    public JsFunction(String name) {
        this.name = name;
    }

    public abstract JsValue call(Scope globals, List arguments);

    @Override
    public final Boolean toBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final Iterator propertyIterator() {
        return null;
    }

    @Override
    public final String asString() {
        return "function " + name;
    }

    @Override
    public final JsValue invoke(String member, Scope context, ArrayList arguments) {
        throw new IllegalStateException("function " + name + " has no function " + member);
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }
}
