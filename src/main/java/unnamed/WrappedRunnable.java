package unnamed;

/** A task handed to a thread factory, run as it is on the new thread. */
public final class WrappedRunnable implements Runnable {
    public final Runnable delegate;

    public final int kind;

    public WrappedRunnable(Runnable delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void run() {
        delegate.run();
    }
}
