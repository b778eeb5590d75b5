/*
 * Shared SSH_DIRECT ConnectionMode with ordinal 2 and flag true. equals treats every
 * SshDirectChannelType as equal, which matches the constant hashCode. toString returns "SshDirect"
 * instead of the name passed to the constructor.
 */
package unnamed;

public final class SshDirectChannelType extends ConnectionMode {
   public static final SshDirectChannelType INSTANCE = new SshDirectChannelType("SSH_DIRECT", 2, true);

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else if(other instanceof SshDirectChannelType) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return -1553707938;
   }

   @Override
   public final String toString() {
      return "SshDirect";
   }

   public SshDirectChannelType(String name, int ordinal, boolean enabled) {
      super(name, ordinal, enabled);
   }
}
