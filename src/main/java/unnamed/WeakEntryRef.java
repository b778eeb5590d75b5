/*
 * Weakly references a TrackedEntry while holding its associated value strongly.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakEntryRef extends WeakReference {

   public final Object value;

   public WeakEntryRef(TrackedEntry referent, Object value) {
      super(referent);
      this.value = value;
   }
}
