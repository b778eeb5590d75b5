package unnamed;

/** Options for a logger made through a {@link LoggerHolder}; the holder keeps only the name. */
public interface LoggerOptions {
}
