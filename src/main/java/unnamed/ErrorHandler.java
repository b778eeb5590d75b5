package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A one-argument method reference; kind picks the method: 2 Schedulers.io, 3 ErrorRecorder.record,
 * 16 AdsProvider.initialize, 17 and 18 the success and error toasts bound to a context, 19 the
 * activity's setContentView (the main screen's container).
 */
public final class ErrorHandler extends FunctionReferenceImpl implements Function1, ScreenContainer {
    public final int kind;

    public ErrorHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 2:
                ((Schedulers) this.receiver).io((Function0) value);
                break;
            case 3:
                ((ErrorRecorder) this.receiver).record((Throwable) value);
                break;
            case 16:
                ((AdsProvider) this.receiver).initialize((Function0) value);
                break;
            case 17:
                ClipboardHelper2.toastSuccess((Context) this.receiver, (CharSequence) value);
                break;
            case 18:
                ClipboardHelper2.toastError((Context) this.receiver, (CharSequence) value);
                break;
            default:
                ((Activity) this.receiver).setContentView((View) value);
                break;
        }
        return Unit.INSTANCE;
    }

    /** Hands a failure to the referenced method (an error recorder's record). */
    public final void handle(Throwable failure) {
        invoke(failure);
    }

    @Override
    public final void show(View root) {
        invoke(root);
    }
}
