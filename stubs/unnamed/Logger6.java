package unnamed;

/** Stand-in for the Crashlytics session limits of the settings: how many custom exception events a session keeps. */
public final class Logger6 {
    public final int maxCustomExceptionEvents;

    public Logger6(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}
