/*
 * A single connection-mode constant whose equality depends only on type, with a fixed hash and
 * fixed display text.
 */
package unnamed;

public final class XrayVariant extends ConnectionMode {
   public static final XrayVariant XRAY;

   static {
      // The name, index 3 and flag false go to the superclass.
      XrayVariant variant = new XrayVariant("V2RAY", 3, false);
      XRAY = variant;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         // Any instance of this class equals any other, which fits the constant hash.
         if (!(other instanceof XrayVariant)) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -162112443;
   }

   @Override
   public final String toString() {
      // The display text differs from the name passed to the constructor.
      return "Xray";
   }

   public XrayVariant(String name, int index, boolean flag) {
      super(name, index, flag);
   }
}
