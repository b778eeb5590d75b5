package unnamed;

/** A source of configuration, held by a {@link ConfigHolder}. */
public interface ConfigSource {
}
