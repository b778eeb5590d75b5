package unnamed;

/**
 * Replacement for kotlinx's internal CompletedExceptionally (no public name to point at): the
 * final state of a coroutine that failed or was cancelled; a is the cause.
 */
public final class dv {
    public final Throwable a;

    public dv(Throwable a) {
        this.a = a;
    }
}
