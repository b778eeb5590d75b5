/*
 * Passes each inset change to the platform builder, converting the type index and the inset values
 * to platform forms through WindowInsetsHelper.
 */
package unnamed;

public class ForwardingCallback extends InsetsBuilderBase {

   public ForwardingCallback() {
   }

   @Override
   public void dispatchChange(int type, InsetValues insets) {
      WindowInsetsHelper.setInsets(this.platformBuilder, InsetTypes.toPlatformType(type), insets.toPlatformInsets());
   }

   public ForwardingCallback(WindowInsetsWrapper insets) {
      super(insets);
   }
}
