package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame that stores the result and sets the resume flag before re-entering its owner.
 */
public final class ResumeFrame extends ContinuationImpl {

    public Object value;
    public int flags;
    public final ContinuationOwner owner;

    public ResumeFrame(ContinuationOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Setting the sign bit marks the frame as resumed, so owner.execute can tell a re-entry
        // from a first call.
        this.flags |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
