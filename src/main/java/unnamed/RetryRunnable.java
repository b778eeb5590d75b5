/*
 * Holds one image load's url, listeners and attempt number, and when run asks loadBitmap to load
 * again one attempt further on.
 */
package unnamed;

/** Loads the image again, as the next attempt after a failed one. */
public final class RetryRunnable implements Runnable {
    public final NotificationHelper loader;
    public final String url;
    public final BitmapCache loadedListener;
    public final FailureCallback failedListener;
    public final int attempt;

    public RetryRunnable(NotificationHelper loader, String url, BitmapCache loadedListener, FailureCallback failedListener, int attempt) {
        this.loader = loader;
        this.url = url;
        this.loadedListener = loadedListener;
        this.failedListener = failedListener;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        // A failure of attempt 1 reruns as attempt 2; the listeners are cast back to the callback
        // types loadBitmap takes.
        loader.loadBitmap(url, (ImageLoadedCallback) loadedListener, (ImageFailedCallback) failedListener, attempt + 1);
    }
}
