/*
 * Table sized to the array from Texts.valuesFor(3), with slot 0 set to 1 and all other slots left
 * at 0.
 */
package unnamed;

public abstract class ModeOrdinals {
   public static final int[] ordinals;

   static {
      int[] values = new int[Texts.valuesFor(3).length];

      try {
         values[0] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      ordinals = values;
   }
}
