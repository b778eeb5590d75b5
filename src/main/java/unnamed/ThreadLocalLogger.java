/*
 * Holds a java.util.logging Logger named after this class and a ThreadLocal. Both are static and
 * shared, and the ThreadLocal starts empty on each thread.
 */
package unnamed;

import java.util.logging.Logger;

public final class ThreadLocalLogger extends LoggerBase {

    public static final Logger LOGGER = Logger.getLogger(ThreadLocalLogger.class.getName());
    public static final ThreadLocal THREAD_LOCAL = new ThreadLocal<>();
}
