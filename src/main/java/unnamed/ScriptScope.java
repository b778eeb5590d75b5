/*
 * Variable scope for a script interpreter, with get, set and has by name. It also provides a
 * static helper that resolves a call expression against the scope.
 */
package unnamed;

import java.util.ArrayList;

public interface ScriptScope {
    /**
     * A variable with the called name takes priority; it must hold a ScriptFunction, which
     * receives the context and the argument list as given. Only when no such variable exists is
     * the built-in hasOwnProperty tried. Every other name ends in "Object has no function <name>".
     */
    static ScriptValue callFunction(ScriptScope hpScope, CallExpression expression, ScriptContext context, ArrayList arrayList) {
        String str = expression.name;
        if (hpScope.hasVar(str)) {
            ScriptValue var = hpScope.getVar(str);
            if (var instanceof ScriptFunction) {
                return ((ScriptFunction) var).call(context, arrayList);
            }
            Preconditions.throwIllegalArgument(Messages.concat(str, " is not a function"));
            return null;
        } else if ("hasOwnProperty".equals(str)) {
            LineFormatter.requireArgCount("hasOwnProperty", 1, arrayList);
            // The single argument is evaluated and turned into a string, then looked up with
            // hasVar. Example: hasOwnProperty("x") gives TRUE_VALUE when the scope holds x.
            if (hpScope.hasVar(((ScriptEvaluator) context.evaluator).evaluate(context, (ScriptValue) arrayList.get(0)).asString())) {
                return ScriptValue.TRUE_VALUE;
            }
            return ScriptValue.FALSE_VALUE;
        } else {
            Preconditions.throwIllegalArgument(TextConcat.join("Object has no function ", str));
            return null;
        }
    }

    ScriptValue getVar(String str);

    void setVar(String str, ScriptValue value);

    boolean hasVar(String str);
}
