/*
 * Names a backend along with optional extras bytes and a priority, and compares by content. New
 * instances come from builder(), which starts at Priority.DEFAULT. withPriority copies the backend
 * name and extras into a fresh builder and changes only the priority.
 */
package unnamed;

import android.util.Base64;

import java.util.Arrays;

public final class TransportContext {
   public final String backendName;
   public final byte[] extras;
   public final Priority priority;

   public TransportContext(String backendName, byte[] extras, Priority priority) {
      this.backendName = backendName;
      this.extras = extras;
      this.priority = priority;
   }

   public static ContextBuilder builder() {
      ContextBuilder builder = new ContextBuilder(5, false);
      builder.priority = Priority.DEFAULT;
      return builder;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof TransportContext) {
         TransportContext context = (TransportContext)other;
         // Extras are compared by content, so two null arrays match. backendName and priority are
         // called directly, so a null in this instance throws.
         if (this.backendName.equals(context.backendName) && Arrays.equals(this.extras, context.extras) && this.priority.equals(context.priority)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Uses the same 1000003 mixing over all three fields. Extras hash by content, which keeps
      // the hash consistent with equals.
      return ((this.backendName.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.extras)) * 1000003 ^ this.priority.hashCode();
   }

   @Override
   public final String toString() {
      String encodedExtras;
      if (this.extras == null) {
         encodedExtras = "";
      } else {
         // Flag 2 is Base64.NO_WRAP, so the encoded extras carry no line breaks. Null extras print
         // as an empty string.
         encodedExtras = Base64.encodeToString(this.extras, 2);
      }

      StringBuilder builder = new StringBuilder("TransportContext(");
      builder.append(this.backendName);
      builder.append(", ");
      builder.append(this.priority);
      builder.append(", ");
      return StringHelpers.appendAll(builder, encodedExtras, ")");
   }

   public final TransportContext withPriority(Priority newPriority) {
      ContextBuilder builder = builder();
      builder.setBackendName(this.backendName);
      // A null priority is rejected before build. Otherwise the same extras array reference is
      // passed to the builder.
      if (newPriority != null) {
         builder.priority = newPriority;
         builder.extras = this.extras;
         return builder.build();
      } else {
         Errors.nullPointer("Null priority");
         return null;
      }
   }
}
