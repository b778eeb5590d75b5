package unnamed;

/** Items that must all be gone by the time it is checked; any left means a concurrent change. */
public final class ListWatcher {
    public final Iterable items;

    public ListWatcher(Iterable items) {
        this.items = items;
    }
}
