package unnamed;

/**
 * Base of the loggers; it declares nothing that its subclasses use.
 */
public abstract class LoggerBase {
}
