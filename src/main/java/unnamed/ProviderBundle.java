package unnamed;

public final class ProviderBundle {
    public final Storage storage;
    public final ItemQueue pendingQueue;
    public final ItemQueue activeQueue;
    public final ItemQueue doneQueue;

    public ProviderBundle(Storage storage) {
        this.storage = storage;
        this.pendingQueue = new ItemQueue();
        this.activeQueue = new ItemQueue();
        this.doneQueue = new ItemQueue();
    }
}
