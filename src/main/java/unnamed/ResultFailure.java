package unnamed;

/** A failed result (Kotlin's runCatching failure): the exception it caught. */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
