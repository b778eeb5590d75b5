/*
 * Value holder for a list of steps; equality, hash and text all come from that list.
 */
package unnamed;

import java.util.List;

public final class ToggleRequest {
   public final List steps;

   public ToggleRequest(List steps) {
      this.steps = steps;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         // A ToggleRequest with equal steps breaks out of the labelled block and returns true;
         // anything else, null included, returns false.
         label26: {
            if (other instanceof ToggleRequest) {
               ToggleRequest otherRequest = (ToggleRequest) other;
               if (this.steps.equals(otherRequest.steps)) {
                  break label26;
               }
            }

            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // This is the list's own hash, so equal requests hash alike.
      return this.steps.hashCode();
   }

   @Override
   public final String toString() {
      // Produces, for example, ToggleRequest(steps=[a, b]).
      StringBuilder builder = new StringBuilder("ToggleRequest(steps=");
      builder.append(this.steps);
      builder.append(")");
      return builder.toString();
   }
}
