/*
 * Kotlin function reference to LoadingDialogFragment's no-argument constructor. Invoking the
 * shared CONSTRUCTOR instance builds a new fragment on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ConstructorFunction extends FunctionReferenceImpl implements Function0 {
   public static final ConstructorFunction CONSTRUCTOR = new ConstructorFunction(0, LoadingDialogFragment.class, "<init>", "<init>()V", 0);

   @Override
   public final Object invoke() {
      return new LoadingDialogFragment();
   }

   public ConstructorFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
