/*
 * Base for zero-arity Kotlin function references with no owner, name or signature.
 */
package unnamed;

public abstract class NoArgFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
   protected NoArgFunction() {
      super(0, null, null, null, 0);
   }
}
