/*
 * Holds a script statement as a command name plus its argument list, as a value that is not run by
 * itself. It is always true, converts to NaN, and refuses any member call. Its text is the name
 * followed by the argument list's own string in parentheses.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** A statement of a script as data: the command's name and its argument values, to be evaluated. */
public final class JsCommand implements JsValue {
    public final String name;
    public final ArrayList arguments;

    public JsCommand(String name, ArrayList arguments) {
        this.name = name;
        this.arguments = arguments;
    }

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
        // For name "log" with one JsString argument a, this gives log(["a"]), because ArrayList
        // prints brackets and JsString.toString quotes its text.
        return name + "(" + arguments + ")";
    }

    @Override
    public final JsValue invoke(String member, Scope context, ArrayList args) {
        throw new IllegalStateException("A command has no function " + member);
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final String toString() {
        return asString();
    }
}
