package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Shows the main screen's feedback messages: a success through the success toast, an error
 * through the error toast. It also holds the message adapter, the app settings' snapshot and the
 * feedback dispatcher, in the binder's order.
 */
public final class ScreenActions {
    public final Object adapter;
    public final Object configSnapshot;
    public final Object dispatchFeedback;
    public final Function1 toastSuccess;
    public final Function1 toastError;

    public ScreenActions(Object adapter, Object configSnapshot, Object dispatchFeedback, Function1 toastSuccess, Function1 toastError) {
        this.adapter = adapter;
        this.configSnapshot = configSnapshot;
        this.dispatchFeedback = dispatchFeedback;
        this.toastSuccess = toastSuccess;
        this.toastError = toastError;
    }

    public final void show(FeedbackMessage message) {
        if (message.kind == MessageKind.Success) {
            toastSuccess.invoke(message.message);
        } else {
            toastError.invoke(message.message);
        }
    }
}
