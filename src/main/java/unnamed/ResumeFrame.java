package unnamed;

/**
 * Continuation frame that stores the result and sets the resume flag before re-entering its owner.
 */
public final class ResumeFrame extends SuspendFrame {

    public Object value;
    public int flags;
    public final SuspendingCall owner;

    public ResumeFrame(SuspendingCall owner, SuspendFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object result) {
        this.value = result;
        // Setting the sign bit marks the frame as resumed, so owner.execute can tell a re-entry
        // from a first call.
        this.flags |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
