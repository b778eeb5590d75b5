package unnamed;

/** A wrapper of a logger's output, given to LoggerHolder's four-argument constructor (which drops it). */
public interface LogWrapper {
}
