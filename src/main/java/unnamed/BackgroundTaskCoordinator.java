/*
 * Gates background work on UserState.isUnlocked for the stored context. collectAsync returns an
 * already completed empty-string result when the check fails; otherwise it runs a CoordinatorTask
 * of kind 0 on the executor. submitAsync runs kind 1 only when the item set is non-empty and the
 * check passes.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public final class BackgroundTaskCoordinator implements HeaderProvider, UsageRegistrar {

   public final Context context;

   public final Executor executor;

   public final ValueProvider taskSource;

   public final Set items;

   public final LazyValue store;

   public BackgroundTaskCoordinator(Context context, String name, Set items, ValueProvider taskSource, Executor executor) {
      // The store is built lazily through a ContextFactory of kind 1 over the context and name.
      this.store = new LazyValue(new ContextFactory(1, context, name));
      this.items = items;
      this.executor = executor;
      this.taskSource = taskSource;
      this.context = context;
   }

   public final AsyncResult collectAsync() {
      if (!UserState.isUnlocked(this.context)) {
         return LineFormatter.completedTask("");
      } else {
         CoordinatorTask task = new CoordinatorTask(this, 0);
         return LineFormatter.runAsync(this.executor, task);
      }
   }

   public final void submitAsync() {
      // An empty item set yields a completed null result without touching the executor.
      if (this.items.size() <= 0) {
         LineFormatter.completedTask(null);
      } else if (!UserState.isUnlocked(this.context)) {
         LineFormatter.completedTask(null);
      } else {
         CoordinatorTask task = new CoordinatorTask(this, 1);
         LineFormatter.runAsync(this.executor, task);
      }
   }
}
