package unnamed;

import kotlin.Unit;

/** The Unit value, under the names the callers read it by (for Kotlin and Java alike). */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit instance = Unit.INSTANCE;

    private UnitValue() {
    }
}
