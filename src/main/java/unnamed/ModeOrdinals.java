package unnamed;

public abstract class ModeOrdinals {
   public static final int[] ordinals;

   static {
      // The table has one slot per ExecutionMode value. Slots that are not set stay 0.
      int[] values = new int[ExecutionMode.values().length];

      try {
         values[0] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      ordinals = values;
   }
}
