package unnamed;

/** The phase of the app's connection that the screen shows. */
public enum AppPhase {
    Connected,
    AuthFailed
}
