package unnamed;

/** Replacement for an obfuscated copy of Guava's trusted future task step: runs the work unless the future is done, and completes it. */
public final class zx2 implements Runnable {
    public final ay2 future;

    public final wl2 task;

    public zx2(ay2 future, wl2 task) {
        this.future = future;
        this.task = task;
    }

    @Override
    public void run() {
        if (future.isDone()) {
            return;
        }
        try {
            future.set(task.call());
        } catch (Throwable t) {
            future.setException(t);
        }
    }
}
