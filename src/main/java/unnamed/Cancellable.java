package unnamed;

/** What runs when a coroutine is cancelled (see ScheduledFutureCancel for its kinds). */
public interface Cancellable {
}
