package unnamed;

/** Base of a spec: the owner it belongs to (may be null) and its flags. */
public abstract class SpecBase {
    public final Object owner;
    public final int flags;

    public SpecBase(Object owner, int flags) {
        this.owner = owner;
        this.flags = flags;
    }
}
