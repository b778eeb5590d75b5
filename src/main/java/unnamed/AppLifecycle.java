package unnamed;

/** The app's lifecycle (in the foreground or not), shared by those who follow it. */
public final class AppLifecycle {
}
