/*
 * Builds the static Phlogger logger once, at class initialization. With no logging configuration
 * yet, it queues a pending logger with a provisional delegate that later configuration can
 * replace; otherwise it builds a configured JUL-backed logger directly. Either way the result is
 * wrapped in a LogWrapper.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public abstract class LoggerHolder2 {
    public static final LogWrapper logger;

    static {
        Object marker = LogWrapper.Companion;
        ((LoggerFactory) LoggerFactoryHolder.factory).getClass();
        AtomicReference config = PendingLogger.config;
        String name = "Phlogger";
        Log2 delegate = null;
        if (config.get() == null) {
            // Starts at the last index of the eight-character name and walks back; for Phlogger no
            // '$' or '.' is found, so the loop ends at -1 and the name stays unchanged.
            int i = 7;
            while (true) {
                if (i < 0) {
                    break;
                }
                char charAt = "Phlogger".charAt(i);
                if (charAt == '$') {
                    name = "Phlogger".replace('$', '.');
                    break;
                } else if (charAt == '.') {
                    break;
                } else {
                    i--;
                }
            }
            PendingLogger pendingLogger = new PendingLogger(name);
            // The provisional delegate is Android logging when available or forced, otherwise a
            // JUL logger at Level.OFF, otherwise none.
            if (PendingLogger.androidAvailable || PendingLogger.androidForced) {
                pendingLogger.delegate = new AndroidLogger(name);
            } else {
                if (PendingLogger.julAvailable) {
                    LoggerConfig loggerConfig = JulLogger.config;
                    pendingLogger.delegate = new JulLogger(name, Level.OFF, loggerConfig.categories, loggerConfig.filter);
                } else {
                    pendingLogger.delegate = null;
                }
            }
            ConcurrentLinkedQueue pending = LoggerQueue.pending;
            pending.offer(pendingLogger);
            // Rechecks config after enqueueing, covering a configuration set in between; then it
            // drains every queued logger, not only this one, giving each the configured level,
            // categories and filter.
            if (config.get() != null) {
                while (true) {
                    PendingLogger log = (PendingLogger) pending.poll();
                    if (log == null) {
                        break;
                    }
                    LoggerConfig loggerConfig2 = (LoggerConfig) config.get();
                    String n = (String) log.name;
                    Level level = loggerConfig2.level;
                    Set set = loggerConfig2.categories;
                    LogFilter filter = loggerConfig2.filter;
                    log.delegate = new JulLogger(n, level, set, filter);
                }
                PendingLogger.flushPending();
            }
            delegate = pendingLogger;
        } else {
            LoggerConfig loggerConfig3 = (LoggerConfig) config.get();
            delegate = new JulLogger("Phlogger", loggerConfig3.level, loggerConfig3.categories, loggerConfig3.filter);
        }
        logger = new LogWrapper(3, delegate);
    }
}
