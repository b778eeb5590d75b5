/*
 * Creates a java.util.logging Logger named after a class or a given string the first time
 * getLogger is called, using double-checked locking. The volatile field lets the first read skip
 * the lock once a logger exists, and the second read inside the lock stops two threads from both
 * creating it.
 */
package unnamed;

import java.util.logging.Logger;

public final class LoggerHolder {
    public final String loggerName;
    public final Object lock;
    public volatile Object logger;

    public LoggerHolder(Class cls) {
        this.lock = new Object();
        this.loggerName = cls.getName();
    }

    public LoggerHolder(String str, LogWrapper logWrapper, ActionFunction actionFunction, LoggerOptions loggerOptions) {
        this.loggerName = str;
        this.lock = new Object();
    }

    public Logger getLogger() {
        Logger logger = (Logger) this.logger;
        if (logger != null) {
            return logger;
        }
        synchronized (this.lock) {
            logger = (Logger) this.logger;
            if (logger == null) {
                Logger logger2 = Logger.getLogger(this.loggerName);
                this.logger = logger2;
                logger = logger2;
            }
        }
        return logger;
    }
}
