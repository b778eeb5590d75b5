package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** A reference to ScreenLifecycleOwner.destroy (kind 0), called when its screen is replaced. */
public final class DestroyReference extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public DestroyReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((ScreenLifecycleOwner) this.receiver).destroy();
        return Unit.INSTANCE;
    }

    /** Runs the reference without Kotlin reflection. */
    @Override
    public Object call(Object... args) {
        return invoke();
    }
}
