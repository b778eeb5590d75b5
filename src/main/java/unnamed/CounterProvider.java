package unnamed;

/** Provides counters of one kind. */
public final class CounterProvider {
    public final int kind;

    public CounterProvider(int kind) {
        this.kind = kind;
    }
}
