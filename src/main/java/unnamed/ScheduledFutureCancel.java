/*
 * Cancellation handle whose payload type is chosen by kind. toString casts the payload to that
 * type and labels it.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledFutureCancel implements Cancellable {

    public final Object payload;

    // 0: scheduled future, 1: user supplied handler, otherwise a disposable handle
    public final int kind;

    public ScheduledFutureCancel(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final String toString() {
        int kind = this.kind;
        Object obj = this.payload;
        switch (kind) {
            case 0:
                return "CancelFutureOnCancel[" + ((ScheduledFuture) obj) + "]";
            case 1:
                // Shows the handler's simple class name and this object's hex address, not the
                // payload's own toString.
                return "CancelHandler.UserSupplied[" + ((kotlin.jvm.functions.Function1) obj).getClass().getSimpleName() + "@" + kotlinx.coroutines.DebugStringsKt.getHexAddress(this) + "]";
            // Any kind other than 0 or 1 treats the payload as a DisposableHandle; a mismatched
            // payload throws ClassCastException.
            default:
                return "DisposeOnCancel[" + ((kotlinx.coroutines.DisposableHandle) obj) + "]";
        }
    }
}
