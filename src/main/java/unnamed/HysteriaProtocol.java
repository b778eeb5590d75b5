/*
 * Singleton ConnectionMode HYSTERIA with ordinal 1 and enabled set to true. It prints as Hysteria
 * and equals any HysteriaProtocol instance.
 */
package unnamed;

public final class HysteriaProtocol extends ConnectionMode {
   public static final HysteriaProtocol HYSTERIA = new HysteriaProtocol("HYSTERIA", 1, true);

   public HysteriaProtocol(String name, int ordinal, boolean enabled) {
      super(name, ordinal, enabled);
   }

   @Override
   public final String toString() {
      return "Hysteria";
   }

   @Override
   public final int hashCode() {
      // A fixed value keeps hashCode consistent with equals, because every instance compares equal
      // to every other.
      return 40757962;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof HysteriaProtocol;
      }
   }
}
