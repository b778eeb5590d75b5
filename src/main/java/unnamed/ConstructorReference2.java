package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ConstructorReference2 extends FunctionReferenceImpl implements Function0 {
    /**
     * A shared reference to the no-argument DefaultConfig constructor. invoke builds a new
     * instance on every call.
     */
    public static final ConstructorReference2 INSTANCE = new ConstructorReference2(0, DefaultConfig.class, "<init>", "<init>()V", 0);

    public ConstructorReference2(int arity, Class cls, String str, String str2, int flags) {
        super(arity, cls, str, str2, flags);
    }

    @Override
    public final Object invoke() {
        return new DefaultConfig();
    }
}
