package unnamed;

/**
 * Base type of the log requests sent to the logging backend.
 */
public abstract class LogRequestBase {
}
