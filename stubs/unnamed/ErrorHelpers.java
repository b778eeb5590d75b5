package unnamed;

/**
 * Stand-in for the lifecycle library's internal failure of a reflective ViewModel creation: the
 * message with the class, as a RuntimeException carrying the cause.
 */
public final class ErrorHelpers {
    private ErrorHelpers() {
    }

    public static void failInstantiation(String message, Class clazz, Exception cause) {
        throw new RuntimeException(message + clazz, cause);
    }
}
