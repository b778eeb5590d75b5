package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The variables a script runs with: its own, then those of the scope it was made from. A child
 * shares its parent's evaluator.
 */
public final class Scope {
    public final Scope parent;
    public final Object evaluator;
    public final Map<String, JsValue> variables = new HashMap<>();

    public Scope(Scope parent, Object evaluator) {
        this.parent = parent;
        this.evaluator = evaluator;
    }

    /** A new scope for a call: its variables are its own, lookups fall back to this one. */
    public final Scope createChild() {
        return new Scope(this, evaluator);
    }

    public final void setVariable(String name, JsValue value) {
        variables.put(name, value);
    }

    /** The variable from this scope or the nearest one above that has it; undefined if none. */
    public final JsValue getVariable(String name) {
        for (Scope scope = this; scope != null; scope = scope.parent) {
            JsValue value = scope.variables.get(name);
            if (value != null) {
                return value;
            }
        }
        return JsValue.UNDEFINED;
    }
}
