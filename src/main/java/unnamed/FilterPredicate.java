/*
 * Predicate that tests its argument according to kind. Kind 0 needs a non-zero Integer, 1 an
 * existing File, 2 a non-null HostKey, and any other kind a non-null byte array. An argument of
 * the wrong type fails its cast with ClassCastException.
 */
package unnamed;

import com.jcraft.jsch.HostKey;

import java.io.File;
import java.util.Objects;
import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
   public final int kind;

   public FilterPredicate(int kind) {
      this.kind = kind;
   }

   @Override
   public final boolean test(Object value) {
      boolean result;
      switch(this.kind) {
      case 0:
         if(((Integer)value).intValue() != 0) {
            result = true;
         } else {
            result = false;
         }
         break;
      case 1:
         result = ((File)value).exists();
         break;
      case 2:
         result = Objects.nonNull((HostKey)value);
         break;
      default:
         result = Objects.nonNull((byte[])value);
      }

      return result;
   }
}
