/*
 * Continuation for a suspending call that forwards each resumption to its owner's process method,
 * storing the resume value and a flagged state first.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {

   public SuspendingProcessor current;

   public Object result;

   public int state;

   public final SuspendingProcessor owner;


   public SuspendingContinuation(SuspendingProcessor owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit while keeping the lower bits, so process receives both a resume marker
      // and the saved step.
      this.state |= Integer.MIN_VALUE;
      return this.owner.process(this);
   }
}
