package unnamed;

/**
 * An entry that ComponentProvider's default kind receives as an array (its payload), and for which
 * it makes a {@link ResultEntry} array of the same length. Nothing reads its members.
 */
public final class SourceEntry {
}
