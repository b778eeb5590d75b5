/*
 * Schedules a task repeatedly on the holder's executor, with mode 0 at a fixed rate and any other
 * mode with a fixed delay. Both use the stored initial delay, period and unit. The task is wrapped
 * in a ScheduledTask with the holder and the caller's callback, and the returned future lets the
 * caller cancel it.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class RepeatingTaskScheduler implements TaskScheduler {
   public final int mode;
   public final ExecutorHolder executor;
   public final Runnable task;
   public final long initialDelay;
   public final long period;
   public final TimeUnit unit;

   public RepeatingTaskScheduler(ExecutorHolder executor, Runnable task, long initialDelay, long period, TimeUnit unit, int mode) {
      this.mode = mode;
      this.executor = executor;
      this.task = task;
      this.initialDelay = initialDelay;
      this.period = period;
      this.unit = unit;
   }

   @Override
   public final ScheduledFuture schedule(ValueHolder callback) {
      int mode = this.mode;
      Runnable task = this.task;
      ExecutorHolder holder = this.executor;
      switch (mode) {
         case 0 -> {
            // With a fixed rate, periods count from each start. With a 10 s period, a run taking 4
            // s is followed by the next run 6 s after it ends; fixed delay would wait the full 10
            // s.
            return holder.executor.scheduleAtFixedRate(new ScheduledTask(holder, task, callback, 0), this.initialDelay, this.period, this.unit);
         }
         default -> {
            return holder.executor.scheduleWithFixedDelay(new ScheduledTask(holder, task, callback, 2), this.initialDelay, this.period, this.unit);
         }
      }
   }
}
