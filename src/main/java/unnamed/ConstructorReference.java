/*
 * Kotlin function-reference object for the no-argument DefaultInstance constructor, exposed as the
 * shared CONSTRUCTOR; each invoke call builds a new DefaultInstance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ConstructorReference extends FunctionReferenceImpl implements Function0 {
    public static final ConstructorReference CONSTRUCTOR;

    static {
        // Arity 0 and the JVM descriptor "<init>()V" describe a constructor that takes no
        // arguments.
        ConstructorReference constructorReference = new ConstructorReference(0, DefaultInstance.class, "<init>", "<init>()V", 0);
        CONSTRUCTOR = constructorReference;
    }

    public ConstructorReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new DefaultInstance();
    }
}
