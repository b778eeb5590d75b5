package unnamed;

/**
 * The state before the first read: no value yet. Any read replaces it (see
 * ComponentHost.applyState).
 */
public final class UninitializedState extends StateSnapshot {
    public static final UninitializedState INSTANCE = new UninitializedState();

    private UninitializedState() {
        super(null, Integer.MAX_VALUE);
    }
}
