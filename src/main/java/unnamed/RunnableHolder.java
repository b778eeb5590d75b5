package unnamed;

/** An action to run once: it is cleared after it has run. */
public final class RunnableHolder {
    public Runnable action;

    public RunnableHolder(Runnable action) {
        this.action = action;
    }
}
