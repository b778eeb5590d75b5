package unnamed;

/**
 * Stand-in for the thread check that the crash reporter's controller makes before it hands an
 * uncaught exception to its worker (Crashlytics is not served here). The handler runs on whatever
 * thread crashed and blocks it until the job ends, which every thread may do, so no thread is
 * refused; Crashlytics 19.3.0 (its classes are on the class path) makes no check there either.
 */
public final class ThreadGuard {
    private ThreadGuard() {
    }

    public static void verifyThread() {
    }
}
