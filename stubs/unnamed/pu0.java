package unnamed;

/**
 * Replacement for an obfuscated copy of firebase-sessions' Dagger component interface (the
 * FirebaseSessionsComponent of releases after the served 2.0.7): ConnectionOptions, the copy of
 * its generated implementation, implements it and nothing calls a member of it.
 */
public interface pu0 {
}
