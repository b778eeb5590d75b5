package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The crash handler: while it is handling a fatal exception (isHandlingException), nothing else
 * is written; then the default handler gets the exception.
 */
public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    public final AtomicBoolean isHandlingException = new AtomicBoolean(false);

    public final Thread.UncaughtExceptionHandler defaultHandler;

    public UncaughtHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        isHandlingException.set(true);
        try {
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable);
            }
        } finally {
            isHandlingException.set(false);
        }
    }
}
