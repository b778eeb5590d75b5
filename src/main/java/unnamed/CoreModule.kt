package unnamed

/** The app's core module. */
object CoreModule {
    /**
     * The core module's configuration. Bound in the app's Koin module (TaskDispatcher2); nothing in
     * this part of the program reads its members.
     */
    class Config
}
