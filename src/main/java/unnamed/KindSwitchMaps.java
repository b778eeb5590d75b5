/*
 * Lookup table from Kind ordinals to switch case numbers: ordinal 1 maps to case 1, every other
 * ordinal to 0.
 */
package unnamed;

import org.koin.core.definition.Kind;

public abstract class KindSwitchMaps {
    public static final int[] $SwitchMap$unnamed$Kind;

    static {
        int[] ordinals = new int[Kind.values().length];
        try {
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$Kind = ordinals;
    }
}
