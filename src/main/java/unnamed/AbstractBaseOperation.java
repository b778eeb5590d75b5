/*
 * Abstract base for zero-argument Kotlin function references, built with arity 0 and null
 * reference details.
 */
package unnamed;

public abstract class AbstractBaseOperation extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    protected AbstractBaseOperation() {
        super(0, null, null, null, 0);
    }

    public static final int DEFAULT_FLAGS = 0;
}
