package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Replacement for an obfuscated copy of ConstraintLayout's solver row (ArrayRow; the public one
 * takes the library's own SolverVariable, not the copy ListenerNode): a linear equation
 * variable = constantValue + sum of coefficient times variable. h puts in a variable that was
 * resolved to a value, i the definition of a variable given by another row.
 */
public final class nc {
    public final Map<ListenerNode, Float> variables = new LinkedHashMap<>();

    public ListenerNode variable;

    public float constantValue;

    public final void h(ph1 system, ListenerNode resolved, boolean removeFromDefinition) {
        Float coefficient = variables.remove(resolved);
        if (coefficient == null) {
            return;
        }
        constantValue += coefficient * resolved.weight;
        if (removeFromDefinition) {
            resolved.removeListener(this);
        }
    }

    public final void i(ph1 system, nc definition, boolean removeFromDefinition) {
        Float coefficient = definition.variable == null ? null : variables.remove(definition.variable);
        if (coefficient == null) {
            return;
        }
        constantValue += coefficient * definition.constantValue;
        for (Map.Entry<ListenerNode, Float> entry : new ArrayList<>(definition.variables.entrySet())) {
            variables.merge(entry.getKey(), coefficient * entry.getValue(), Float::sum);
        }
        if (removeFromDefinition && definition.variable != null) {
            definition.variable.removeListener(this);
        }
    }
}
