package unnamed;

/**
 * Replacement for RecyclerView's package-private AdapterHelper.UpdateOp: one change to the
 * adapter's items (command 1 add, 2 remove, 4 update, 8 move), its start and item count.
 */
public final class UpdateOperation {
    public final int command;

    public final int positionStart;

    public final int itemCount;

    public UpdateOperation(int command, int positionStart, int itemCount) {
        this.command = command;
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }
}
