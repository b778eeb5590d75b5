package unnamed;

/**
 * Adds no members; all behavior comes from ForwardingBase with the given delegate.
 */
public final class ForwardingWrapper2 extends ForwardingBase {
    public ForwardingWrapper2(ForwardingDelegate col) {
        super(col);
    }
}
