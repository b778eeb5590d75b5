/*
 * Continuation for StreamSession.process. Each resume stores the value, marks label's sign bit and
 * runs process again with itself.
 */
package unnamed;

public final class ResumeContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final StreamSession owner;

    public ResumeContinuation(StreamSession session, Continuation2 continuation) {
        super(continuation);
        this.owner = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object D = StreamSession.process(this.owner, this);
        // The suspension marker is returned as is, so the caller can tell the call is still
        // pending. Any other result is wrapped in a ResultBox.
        return D == CoroutineSingletons.COROUTINE_SUSPENDED ? D : new ResultBox(D);
    }
}
