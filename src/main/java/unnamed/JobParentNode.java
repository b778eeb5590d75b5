/*
 * Abstract node tied to one md1 job, reporting a null b() and a true c(). dispose() detaches it.
 * If job.G() returns this node, it compare-and-swaps that value to JobStates.EMPTY. If it returns
 * an x91 whose b() is non-null, it unlinks this node from its neighbour instead; otherwise it does
 * nothing. The job field must be set before dispose, getParent or toString, since getJob throws
 * when it is null.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class JobParentNode extends kk1 implements hg0, x91 {
   public md1 job;

   @Override
   public final ChildList b() {
      return null;
   }

   @Override
   public final boolean c() {
      return true;
   }

   @Override
   public final void dispose() {
      md1 job = this.getJob();
      // The outer loop re-reads the value after a failed swap whose target changed meanwhile. The
      // inner do-while retries only while the value is still the same.
      while (true) {
         Object state = job.G();
         if (!(state instanceof JobParentNode)) {
            if (state instanceof x91 && ((x91)state).b() != null) {
               // Unlinks this node from the list it is registered in.
               while (true) {
                  // g() returning a ChildNodeHolder or this node itself ends the unlink with no
                  // change.
                  Object next = this.g();
                  if (next instanceof ChildNodeHolder) {
                     return;
                  }

                  if (next == this) {
                     return;
                  }

                  kk1 node = (kk1)next;
                  Unsafe unsafe = UnsafeHolder.unsafe;
                  long removedOffset = kk1.c;
                  // Reuses the holder cached on the next node, or creates and stores one. The swap
                  // below then replaces this node's link from next to that holder.
                  ChildNodeHolder removed = (ChildNodeHolder)unsafe.getObjectVolatile(node, removedOffset);
                  if (removed == null) {
                     removed = new ChildNodeHolder(node);
                     unsafe.putObjectVolatile(node, removedOffset, removed);
                  }

                  Unsafe casUnsafe;
                  long nextOffset;
                  do {
                     casUnsafe = UnsafeHolder.unsafe;
                     nextOffset = kk1.a;
                     // On success node.e() runs on the following node. If the link changed
                     // meanwhile, the loop reads g() again.
                     if (casUnsafe.compareAndSwapObject(this, nextOffset, next, removed)) {
                        node.e();
                        return;
                     }
                  } while (casUnsafe.getObjectVolatile(this, nextOffset) == next);
               }
            }

            return;
         }

         if (state != this) {
            break;
         }

         Unsafe unsafe;
         long stateOffset;
         do {
            unsafe = UnsafeHolder.unsafe;
            stateOffset = md1.b;
            if (unsafe.compareAndSwapObject(job, stateOffset, state, JobStates.EMPTY)) {
               return;
            }
         } while (unsafe.getObjectVolatile(job, stateOffset) == state);
      }

   }

   public md1 getParent() {
      return this.getJob();
   }

   public final md1 getJob() {
      md1 job = this.job;
      if (job == null) {
         bc1.x("job");
         throw null;
      }

      return job;
   }

   @Override
   public final String toString() {
      return new StringBuilder(this.getClass().getSimpleName()).append('@').append(ObjectIds.hexId(this)).append("[job@")
            .append(ObjectIds.hexId(this.getJob())).append(']').toString();
   }

   public abstract boolean isActive();

   public abstract void onCancelled(Throwable cause);
}
