package unnamed;

/** Hands a checked reflection failure on as an unchecked one. */
public final class ErrorHandling {
    public static void handle(Throwable e) {
        throw new RuntimeException(e);
    }
}
