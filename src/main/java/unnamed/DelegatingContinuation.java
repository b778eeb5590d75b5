/*
 * Holds the state of a suspended call for the counter's withPermit. Each resume stores the
 * incoming value, sets the sign bit of label and re-enters owner.withPermit with itself as the
 * continuation.
 */
package unnamed;

public final class DelegatingContinuation extends Continuation2 {
    public boolean started;
    public ValueHolder resultHolder;
    public Object result;
    public int label;
    public final ThreadSafeCounter owner;

    public DelegatingContinuation(ThreadSafeCounter threadSafeCounter, Continuation2 continuation) {
        super(continuation);
        this.owner = threadSafeCounter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.withPermit(null, this);
    }
}
