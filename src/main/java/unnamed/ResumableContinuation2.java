package unnamed;

public final class ResumableContinuation2 extends Continuation2 {
    public int label;
    public Object result;
    public final CoroutineHost this$0;

    public ResumableContinuation2(CoroutineHost host, Continuation2 continuation) {
        super(continuation);
        this.this$0 = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before invoke is called again with this continuation.
        this.label |= 0x80000000;
        return this.this$0.invoke(this);
    }
}
