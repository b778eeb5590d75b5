/*
 * Ties a coroutine's lifecycle to the ChannelBuffer held in state, and passes send, receive,
 * iterate, await and result calls straight to it. Normal completion closes the buffer with no
 * cause, while cancellation closes or cancels it with the cause. register keeps at most one close
 * listener in the buffer's handler slot and swaps it in with compare-and-set through Unsafe.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

public final class CompletionNode extends CoroutineBase implements ChannelSink, ChannelSource {
    public final ChannelBuffer state;

    public CompletionNode(ExecutionContext context, ChannelBuffer state) {
        super(context, true);
        this.state = state;
    }

    @Override
    public final Object send(SuspendCallback callback, Object element) {
        return this.state.send(callback, element);
    }

    @Override
    public final void onCancelled(Throwable cause, boolean handled) {
        // When closeOrCancel returns false and the caller says the cause was not handled, it goes
        // to handleUncaught instead of being dropped.
        if (!this.state.closeOrCancel(cause, false) && !handled) {
            ExceptionHandling.handleUncaught(this.context, cause);
        }
    }

    @Override
    public final void onCompleted(Object value) {
        // The completion value is ignored, and the buffer is closed with a null cause.
        this.state.close(null);
    }

    @Override
    public final Object awaitResult(AwaitCallback callback) {
        return ChannelBuffer.awaitResult(this.state, callback);
    }

    @Override
    public final BufferIterator iterator() {
        return new BufferIterator(this.state);
    }

    @Override
    public final void cancelInternal(CancellationException cancellationException) {
        // A second cancel does nothing, and a null exception is replaced by a
        // CancelledJobException built from cancellationMessage() with this node attached.
        if (isCancelled()) {
            return;
        }
        if (cancellationException == null) {
            cancellationException = new CancelledJobException(cancellationMessage(), null, this);
        }
        cancelWith(cancellationException);
    }

    @Override
    public final void cancelWith(CancellationException cancellationException) {
        // The buffer is cancelled with the same exception before the coroutine itself is.
        this.state.closeOrCancel(cancellationException, true);
        cancelSelf(cancellationException);
    }

    @Override
    public final Object getResult() {
        return this.state.getResult();
    }

    @Override
    public final Object tryComplete(Object obj) {
        return this.state.tryComplete(obj);
    }

    public final void register(CloseListener listener) {
        ChannelBuffer buffer = this.state;
        long offset = ChannelBuffer.HANDLER_OFFSET;
        Unsafe unsafe;
        // Install the handler if the slot is still empty.
        do {
            unsafe = UnsafeHolder.unsafe;
            if (unsafe.compareAndSwapObject(buffer, ChannelBuffer.HANDLER_OFFSET, null, listener)) {
                return;
            }
        } while (unsafe.getObjectVolatile(buffer, offset) == null);
        // Reaching here means the slot was already non-null; the loop rereads it until it no
        // longer holds HANDLER_PENDING or this listener wins the swap to HANDLER_INVOKED.
        Object current;
        while (true) {
            current = UnsafeHolder.unsafe.getObjectVolatile(buffer, offset);
            StateMarker pending = ChannelMarkers.HANDLER_PENDING;
            if (current != pending) {
                break;
            }
            // Already closed: mark the handler as invoked and call it right away.
            StateMarker invoked = ChannelMarkers.HANDLER_INVOKED;
            Unsafe unsafe2;
            do {
                unsafe2 = UnsafeHolder.unsafe;
                if (unsafe2.compareAndSwapObject(buffer, ChannelBuffer.HANDLER_OFFSET, pending, invoked)) {
                    listener.onClosed(buffer.closeCause());
                    return;
                }
            } while (unsafe2.getObjectVolatile(buffer, offset) == pending);
        }
        // HANDLER_INVOKED means an earlier listener has already run, so registering again fails.
        if (current == ChannelMarkers.HANDLER_INVOKED) {
            Checks.illegalState("Another handler was already registered and successfully invoked");
            return;
        }
        // Any other value is the listener already installed, and it is named in the error message.
        Failures.illegalStateWith(current, "Another handler is already registered: ");
    }
}
