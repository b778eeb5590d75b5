package unnamed;

/** A task that was scheduled to run later, kept so that it can be cancelled. */
public interface ScheduledHandle extends Runnable {
}
