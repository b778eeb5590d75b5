package unnamed;

/** One stored entry of an UnwrappingList: the list hands out its value. */
public final class WrappedEntry {
    public final Object value;

    public WrappedEntry(Object value) {
        this.value = value;
    }
}
