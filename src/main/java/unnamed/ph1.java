package unnamed;

/**
 * Replacement for an obfuscated copy of ConstraintLayout's solver (LinearSystem): the system that
 * rows and variables are resolved in, handed along to the rows (they need nothing of it here).
 */
public final class ph1 {
}
