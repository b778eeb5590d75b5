package unnamed;

/** The store ended with an error; nothing replaces this state. */
public final class TerminalState extends StateSnapshot {
    public final Throwable error;

    public TerminalState(Throwable error) {
        super(null, Integer.MAX_VALUE);
        this.error = error;
    }
}
