package unnamed

/** The tunnel session's module. */
object SessionModule {
    /**
     * The session's settings. Bound in the app's Koin module (TaskDispatcher2); nothing in this
     * part of the program reads its members.
     */
    class Settings
}
