package unnamed;

import android.os.Handler;

/** Wrapper around a handler to run delayed tasks. */
public abstract class DelayedTaskHandler {
  /**
   * One main-looper handler shared by every instance and created lazily.
   */
  public static volatile LooperHandler mainHandler;

  public final SessionComponent app;

  public volatile long lastPostTime;
  public final DelayedRunnable postRunnable;

  /** Constructor that takes a session app. */
  public DelayedTaskHandler(SessionComponent component) {
    MapUtil.requireNonNull(component);
    this.app = component;
    postRunnable = new DelayedRunnable(DelayedTaskHandler.this, component, 13, false);
  }

  /** Start the delayed task with a delay of {@code delay}. Cancels current posts. */
  public final void postDelayed2(long delay) {
    // At most one post is pending; a negative delay only cancels.
    cancel();
    if (delay >= 0) {
      app.getCredentialStore().getClass();
      // Set before posting, so the task sees the post time even when the delay is 0.
      lastPostTime = System.currentTimeMillis();
      if (!getHandler().postDelayed(postRunnable, delay)) {
        app.getSessionFactory().errors.log(delay, "Failed to schedule delayed post. time");
      }
    }
  }

  /** Cancels posts. */
  public final void cancel() {
    // A zero lastPostTime marks that nothing is pending.
    lastPostTime = 0;
    getHandler().removeCallbacks(postRunnable);
  }

  /** Returns the handler for sending delayed tasks. */
  public final Handler getHandler() {
    // Double-checked init; the field is volatile, so the fast path sees a fully built handler.
    if (mainHandler != null) {
      return mainHandler;
    }
    LooperHandler handler;
    synchronized (DelayedTaskHandler.class) {
      if (mainHandler == null) {
        mainHandler = new LooperHandler(app.getContext().getMainLooper(), 2);
      }
      handler = mainHandler;
    }
    return handler;
  }

  /** Runs task. */
  public abstract void run();
}
