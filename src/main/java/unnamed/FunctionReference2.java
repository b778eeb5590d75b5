/*
 * Lets a bound formatter be passed where a one-argument function is expected, turning each log
 * entry into its line.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** A reference to LogFormatter.toLine (kind 1): one log entry in, its line out. */
public final class FunctionReference2 extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public FunctionReference2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object entry) {
        // kind is not checked here; a receiver or entry of another type throws ClassCastException.
        return ((LogFormatter) this.receiver).toLine((LogLine) entry);
    }
}
