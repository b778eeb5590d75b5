package unnamed;

public abstract class SemaphoreConfig {
   /**
    * These are read once when the class loads, so later changes to the system properties have no
    * effect.
    */
   public static final int maxSpinCycles;
   public static final NamedSymbol permitToken;
   public static final NamedSymbol takenToken;
   public static final NamedSymbol brokenToken;
   public static final NamedSymbol cancelledToken;
   public static final int segmentSize;

   static {
      maxSpinCycles = IdentityHelper.intSystemProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
      permitToken = new NamedSymbol("PERMIT", 3);
      takenToken = new NamedSymbol("TAKEN", 3);
      brokenToken = new NamedSymbol("BROKEN", 3);
      cancelledToken = new NamedSymbol("CANCELLED", 3);
      segmentSize = IdentityHelper.intSystemProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
   }
}
