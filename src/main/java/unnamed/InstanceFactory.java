/*
 * Kotlin function reference that stands for AppComponent's no-argument constructor. FACTORY is the
 * one shared instance, and each invoke() builds a new AppComponent instead of returning a cached
 * one.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class InstanceFactory extends FunctionReferenceImpl implements Function0 {
    public static final InstanceFactory FACTORY = new InstanceFactory(0, AppComponent.class, "<init>", "<init>()V", 0);

    @Override
    public final Object invoke() {
        return new AppComponent();
    }

    public InstanceFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
