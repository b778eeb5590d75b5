/*
 * Script function defined in source. It keeps its parameter names, its body statements and the
 * scope it was created in. call makes a child of that captured scope, binds each parameter to its
 * argument evaluated in the caller's scope, then runs the statements in order and returns the
 * value of the first JsReturn. The copy constructor duplicates the name and statement lists but
 * shares the captured scope.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UserFunction extends JsFunction {
    public final ArrayList body;
    public final Scope scope;
    public final ArrayList paramNames;

    public UserFunction(String str, ArrayList arrayList, List list, Scope scope) {
        super(str);
        this.paramNames = new ArrayList();
        this.scope = scope;
        if (!arrayList.isEmpty()) {
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                // Each parameter node is stored as its asString text, which is then used as the
                // variable name in call.
                this.paramNames.add(((JsValue) obj).asString());
            }
        }
        // The body is copied, so later changes to the caller's list do not alter this function.
        this.body = new ArrayList(list);
    }

    @Override
    public final JsValue call(Scope globals, List list) {
        int size;
        Scope closureGlobals = this.scope.createChild();
        Evaluator evaluator = (Evaluator) closureGlobals.evaluator;
        // Missing arguments are bound to EMPTY_OBJECT and extra arguments are ignored. For
        // example, parameters (a, b) called with one argument bind a to that argument and b to
        // EMPTY_OBJECT.
        for (int cnt = 0; true; cnt++) {
            ArrayList names = this.paramNames;
            if (cnt >= names.size()) {
                break;
            }
            if (cnt < list.size()) {
                String paramName = (String) names.get(cnt);
                JsValue argument = (JsValue) list.get(cnt);
                // Arguments are evaluated with the caller's evaluator and scope, so argument
                // expressions see the caller's variables, not the closure's.
                JsValue newVal = ((Evaluator) globals.evaluator).evaluate(globals, argument);
                closureGlobals.setVariable(paramName, newVal);
            } else {
                closureGlobals.setVariable((String) names.get(cnt), JsValue.EMPTY_OBJECT);
            }
        }
        int i = 0;
        size = body.size();
        while (i < size) {
            Object element = body.get(i);
            i++;
            JsValue statement = (JsValue) element;
            JsValue result = evaluator.evaluate(closureGlobals, statement);
            // A JsRetry result triggers exactly one re-evaluation of the same statement. If that
            // also yields JsRetry, it is treated as an ordinary result and the loop moves on.
            if (result instanceof JsRetry) {
                result = evaluator.evaluate(closureGlobals, statement);
            }
            if (result instanceof JsReturn) {
                return ((JsReturn) result).value;
            }
        }
        // A body that finishes without a JsReturn yields EMPTY_OBJECT.
        return JsValue.EMPTY_OBJECT;
    }

    public UserFunction(UserFunction userFunction) {
        super(userFunction.name);
        ArrayList names = new ArrayList(userFunction.paramNames.size());
        this.paramNames = names;
        names.addAll(userFunction.paramNames);
        ArrayList statements = new ArrayList(userFunction.body.size());
        this.body = statements;
        statements.addAll(userFunction.body);
        // The captured scope is shared, not copied, so copies see the same closure variables.
        this.scope = userFunction.scope;
    }

    @Override
    public final JsValue copy() {
        return new UserFunction(this);
    }
}
