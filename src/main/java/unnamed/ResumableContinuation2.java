/*
 * Continuation for a suspending call: invokeSuspend stores the resumed value in result, sets the
 * top bit of label, and re-enters the wrapped Function1 with this object.
 */
package unnamed;

public final class ResumableContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final kotlin.jvm.functions.Function1 this$0;

    public ResumableContinuation2(kotlin.jvm.functions.Function1 host, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.invoke(this);
    }
}
