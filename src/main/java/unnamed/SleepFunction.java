/*
 * Kotlin function object that takes a Number, converts it to long, passes it to Checks.sleepSafely
 * and boxes the boolean result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SleepFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * The shared INSTANCE carries reference metadata for a one-argument function on Checks.
     */
    public static final SleepFunction INSTANCE = new SleepFunction(1, Checks.class, "sleepInterruptibly", "sleepInterruptibly(J)Z", 1);

    public SleepFunction(int i2, Class cls, String str, String str2, int i) {
        super(i2, cls, str, str2, i);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Number argument fails the cast. Other numbers are narrowed by longValue, so 2.9
        // becomes 2.
        return Boolean.valueOf(Checks.sleepSafely(((Number) obj).longValue()));
    }
}
