package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Script value model. The shared constants are singletons, and the control values mark continue,
 * break and return during evaluation.
 */
public interface JsValue {
    JsUndefined UNDEFINED = new JsUndefined();
    NullValue NULL = new NullValue();
    JsControl CONTINUE = new JsControl("continue");
    JsControl BREAK = new JsControl("break");
    JsControl RETURN = new JsControl("return");
    JsBoolean TRUE_VALUE = new JsBoolean(Boolean.TRUE);
    JsBoolean FALSE_VALUE = new JsBoolean(Boolean.FALSE);
    JsString EMPTY_STRING = new JsString("");
    /** What a missing argument, an absent entity or a function without a return gives: undefined. */
    JsValue EMPTY_OBJECT = UNDEFINED;

    Boolean toBoolean();

    Iterator propertyIterator();

    String asString();

    JsValue invoke(String methodName, Scope context, ArrayList arguments);

    Double toNumber();

    /** The value itself; a value that stands for another gives that one. */
    default JsValue deref() {
        return this;
    }

    /** A copy for a new binding; values that can't change are their own copy. */
    default JsValue copy() {
        return this;
    }
}
