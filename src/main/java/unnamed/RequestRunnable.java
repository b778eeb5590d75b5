package unnamed;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;

/**
 * Clears a finished load's target through its request manager; posted, since a target may not be
 * cleared from inside its own callback. mode 0 follows a success, 1 a failure.
 */
public final class RequestRunnable implements Runnable {
    public final RequestManager requestManager;
    public final Target target;
    public final int mode;

    public RequestRunnable(RequestManager requestManager, Target target, int mode) {
        this.requestManager = requestManager;
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void run() {
        requestManager.clear(target);
    }
}
