/*
 * Glide target that stores a loaded bitmap in bitmapCache and schedules retries on failure. Both
 * outcomes post a RequestRunnable on the handler, mode 0 on success and 1 on failure. A failure
 * with retryCount below 2 also posts a delayed RetryRunnable; a later failure calls
 * failureCallback.onFailure.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class RetryingImageTarget extends CustomTarget {
    public final BitmapCache bitmapCache;
    public final Handler handler;
    public final RequestManager requestManager;
    public final int retryCount;
    public final FailureCallback failureCallback;
    public final NotificationHelper loader;
    public final String key;

    public RetryingImageTarget(BitmapCache bitmapCache, Handler handler, RequestManager requestManager,
                               int retryCount, FailureCallback failureCallback, NotificationHelper loader, String str) {
        this.bitmapCache = bitmapCache;
        this.handler = handler;
        this.requestManager = requestManager;
        this.retryCount = retryCount;
        this.failureCallback = failureCallback;
        this.loader = loader;
        this.key = str;
    }

    /**
     * Nothing to release: this target keeps no reference to the loaded drawable.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        Handler handler = this.handler;
        RequestRunnable requestRunnable = new RequestRunnable(this.requestManager, this, 1);
        handler.post(requestRunnable);
        FailureCallback failureCallback = this.failureCallback;
        int i = this.retryCount;
        // retryCount 0 waits 1000 ms and 1 waits 2000 ms; from 2 on, the failure is final.
        if (i < 2) {
            // Retry with an exponential backoff delay
            handler.postDelayed(new RetryRunnable(this.loader, this.key, this.bitmapCache, failureCallback, i), i > 0 ? 1000L * (1L << (i > 4 ? 4 : i)) : 1000L);
            return;
        }
        failureCallback.onFailure();
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // The cast fails for any resource that is not a Bitmap.
        Bitmap bitmap = (Bitmap) obj;
        this.bitmapCache.setBitmap(bitmap);
        RequestRunnable requestRunnable = new RequestRunnable(this.requestManager, this, 0);
        this.handler.post(requestRunnable);
    }
}
