package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Stand-in for the return mark of the measurement library's script engine, under the name that
 * UserFunction uses: a statement's result that ends the call with its value.
 */
public final class JsReturn implements JsValue {
    public final JsValue value;

    public JsReturn(JsValue value) {
        this.value = value;
    }

    @Override
    public final Boolean toBoolean() {
        return value.toBoolean();
    }

    @Override
    public final Iterator propertyIterator() {
        return null;
    }

    @Override
    public final String asString() {
        return value.asString();
    }

    @Override
    public final JsValue invoke(String member, Scope context, ArrayList arguments) {
        return value.invoke(member, context, arguments);
    }

    @Override
    public final Double toNumber() {
        return value.toNumber();
    }
}
