package unnamed;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Closes a dialog when its view model signals it: kind 0 dismisses it on the dismiss event, any other kind cancels it on the close event. An event of false or null is ignored. */
public final class DialogStateObserver implements Function1<Object, Unit> {
    public final Dialog dialog;
    public final int kind;

    public DialogStateObserver(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object event) {
        if (event == null || Boolean.FALSE.equals(event)) {
            return Unit.INSTANCE;
        }
        if (kind == 0) {
            dialog.dismiss();
        } else {
            dialog.cancel();
        }
        return Unit.INSTANCE;
    }
}
