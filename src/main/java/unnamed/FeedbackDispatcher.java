package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import com.quatanix.presentation.ui.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * The main screen's feedback to the user: messages (a toast for a success, a toast for an error),
 * failures, the soft keyboard, and the interstitial ad (the ad service shows none).
 */
public final class FeedbackDispatcher {
    public final MainActivity context;
    public final VpnViewModel main;
    public final AdsProvider adsProvider;
    public final FailureReporter failureReporter;
    public final ErrorToastPresenter uiHelper;
    /** Gives the window token the keyboard belongs to, or null while there is none. */
    public final Function0 windowToken;

    public FeedbackDispatcher(MainActivity context, VpnViewModel main, AdsProvider adsProvider, FailureReporter failureReporter, ErrorToastPresenter uiHelper, Function0 windowToken) {
        this.context = context;
        this.main = main;
        this.adsProvider = adsProvider;
        this.failureReporter = failureReporter;
        this.uiHelper = uiHelper;
        this.windowToken = windowToken;
    }

    /** Shows a message of the given kind (MessageKind.Success or MessageKind.Error). */
    public final void dispatchFeedback(Object kind, String message) {
        if (kind == MessageKind.Success) {
            ClipboardHelper2.toastSuccess(context, message);
        } else {
            ClipboardHelper2.toastError(context, message);
        }
    }

    /** Tells the user that an action failed: its message, or the class of the failure when it has none. */
    public final void handleFailure(Throwable failure) {
        String message = failure.getMessage();
        ClipboardHelper2.toastError(context, message != null ? message : failure.getClass().getSimpleName());
    }

    public final void hideKeyboard() {
        Object token = windowToken.invoke();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && token instanceof IBinder) {
            manager.hideSoftInputFromWindow((IBinder) token, 0);
        }
    }

    /** The ad service shows no ad, so there is no interstitial to show. */
    public final void showAdsInterstitial() {
    }
}
