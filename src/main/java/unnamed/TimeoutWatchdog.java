/*
 * Watchdog thread that waits up to timeoutMs on a one-count latch and calls onTimeout on the
 * channel if the latch is not released in time. The channel is held weakly; if it has been
 * collected, nothing happens. fired records that onTimeout ran.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {
    public final WeakReference target;
    public final long timeoutMs;
    public final CountDownLatch latch;
    public boolean fired;

    public TimeoutWatchdog(DirectChannel directChannel, long j) {
        this.target = new WeakReference(directChannel);
        this.timeoutMs = j;
        this.latch = new CountDownLatch(1);
        this.fired = false;
        // The latch and fields are set before start(), so run sees them. The thread begins waiting
        // as soon as the object is built.
        start();
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        DirectChannel directChannel;
        WeakReference weakReference = this.target;
        try {
            // await returns true when the count reaches zero before the timeout, and the thread
            // then exits without firing.
            if (this.latch.await(this.timeoutMs, TimeUnit.MILLISECONDS) || (directChannel = (DirectChannel) weakReference.get()) == null) {
                return;
            }
            directChannel.onTimeout();
            this.fired = true;
        } catch (InterruptedException unused) {
            DirectChannel directChannel2 = (DirectChannel) weakReference.get();
            if (directChannel2 != null) {
                directChannel2.onTimeout();
                this.fired = true;
            }
        }
    }
}
