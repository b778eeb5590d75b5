/*
 * Abstract base for flagged specs that passes null and zero to SpecBase.
 */
package unnamed;

public abstract class AbstractFlaggedSpec extends SpecBase implements FlaggedSpec {

   public static final int FLAG_NONE = 0;

   protected AbstractFlaggedSpec() {
      super(null, 0);
   }
}
