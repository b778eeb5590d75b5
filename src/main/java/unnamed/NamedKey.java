package unnamed;

/** A key known by its name string. */
public interface NamedKey {
    String key();
}
