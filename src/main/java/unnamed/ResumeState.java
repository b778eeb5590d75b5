/*
 * A SuspendStep that records the value delivered on resumption and then calls SuspendOps.run
 * again, passing itself as the saved state.
 */
package unnamed;

public final class ResumeState extends SuspendStep {
    public SuspendSource source;
    public SuspendInput input;
    public SuspendOutput output;
    public boolean flag;
    public Object result;
    public int label;

    @Override
    public final Object resume(final Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering run and leaves the lower bits as they
        // were.
        this.label |= 0x80000000;
        return SuspendOps.run(null, null, false, this);
    }

    public ResumeState(final ResumeTarget target) {
        super(target);
    }
}
