/*
 * Holds semaphore tuning values, each read once from a system property at class load, together
 * with four named marker symbols.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class SemaphoreConfig {
   public static final int maxSpinCycles;
   public static final Symbol permitToken;
   public static final Symbol takenToken;
   public static final Symbol brokenToken;
   public static final Symbol cancelledToken;
   public static final int segmentSize;

   static {
      // The default is 100 spin cycles. systemProp accepts only values from 1 to
      // Integer.MAX_VALUE.
      maxSpinCycles = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 1, Integer.MAX_VALUE);
      permitToken = new Symbol("PERMIT");
      takenToken = new Symbol("TAKEN");
      brokenToken = new Symbol("BROKEN");
      cancelledToken = new Symbol("CANCELLED");
      // The segment size defaults to 16 and has the same bounds.
      segmentSize = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);
   }
}
