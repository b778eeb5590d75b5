/*
 * Base for dispatchers that live in a coroutine context under the continuation-interceptor key.
 * Subclasses implement dispatch to run a block. The context lookups get and minusKey recognise
 * this element only under that key. limitedParallelism validates a count and wraps this
 * dispatcher.
 */
package unnamed;

public abstract class CoroutineDispatcherBase extends AbstractCoroutineContextElement implements CoroutineContextElement {
   public CoroutineDispatcherBase() {
      super(ContinuationKeys.INTERCEPTOR);
   }

   public boolean isDispatchNeeded(CoroutineContext context) {
      // Only an Unconfined instance reports that no dispatch is needed; every other dispatcher
      // routes blocks through dispatch.
      return !(this instanceof Unconfined);
   }

   public CoroutineDispatcherBase limitedParallelism(int parallelism) {
      // The count is validated before any wrapper is built.
      ParallelismPolicy.checkParallelism(parallelism);
      return new LimitedDispatcher(this, parallelism);
   }

   @Override
   public final CoroutineContext minusKey(CoroutineContextKey key) {
      CoroutineContext context = this;
      if (key instanceof AbstractCoroutineContextKey) {
         AbstractCoroutineContextKey polymorphicKey = (AbstractCoroutineContextKey) key;
         if (this.key == polymorphicKey) {
            throw null;
         }
         return this;
      }
      // Removing the interceptor key leaves the empty context, because this element is the whole
      // context; any other plain key leaves it unchanged.
      return ContinuationKeys.INTERCEPTOR == key ? EmptyCoroutineContext.INSTANCE : context;
   }

   @Override
   public final CoroutineContextElement get(CoroutineContextKey key) {
      if (key instanceof AbstractCoroutineContextKey) {
         AbstractCoroutineContextKey polymorphicKey = (AbstractCoroutineContextKey) key;
         if (this.key == polymorphicKey) {
            throw null;
         }
         return null;
      }
      // A plain key matches only the interceptor key; anything else finds nothing.
      if (ContinuationKeys.INTERCEPTOR == key) {
         return this;
      }
      return null;
   }

   @Override
   public String toString() {
      // Builds the class's simple name, an '@', then a hex identity hash, such as
      // MyDispatcher@1a2b.
      return new StringBuilder(this.getClass().getSimpleName()).append('@').append(IdentityUtils.hashHex(this)).toString();
   }

   public abstract void dispatch(CoroutineContext context, Runnable block);

   /**
    * By default this forwards straight to dispatch; subclasses may override it.
    */
   public void dispatchSafely(CoroutineContext context, Runnable block) {
      this.dispatch(context, block);
   }
}
