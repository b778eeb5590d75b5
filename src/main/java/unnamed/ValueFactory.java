package unnamed;

import java.util.function.Supplier;

import kotlin.jvm.functions.Function0;

/**
 * Makes a value when asked: invoke as a function (so it can back a lazy value), get as a supplier;
 * both give the same.
 */
public interface ValueFactory extends Function0, Supplier {
    @Override
    default Object get() {
        return invoke();
    }
}
