/*
 * Immutable ActiveState with no anchor, whose active flag is fixed at construction and shown by
 * toString as Empty{Active} or Empty{New}.
 */
package unnamed;

public final class EmptyState implements ActiveState {
    public final boolean active;

    @Override
    public final Anchor getAnchor() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Empty{");
        sb.append(this.active ? "Active" : "New");
        sb.append('}');
        return sb.toString();
    }

    public EmptyState(boolean active) {
        this.active = active;
    }
}
