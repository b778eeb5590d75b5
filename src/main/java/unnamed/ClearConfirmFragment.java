package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

/**
 * Asks whether to clear the app. Yes posts ClearAction on the screen's EventBus, which does the
 * clearing; no closes the dialog.
 */
public final class ClearConfirmFragment extends BaseDialogFragment implements EventBusOwnerProducer {
    public final Lazy eventBus = Lazies.lazy(3, new ComponentProvider(null, new ComponentProvider(4, this), 5));

    /** The EventBus is the activity's, shared with the main screen. */
    @Override
    public final ViewModelStoreOwner getOwner() {
        return requireActivity();
    }

    @Override
    public final void configureDialog(AlertDialogHolder alertDialogHolder) {
        CloseUtils.observeStrings(lifecycleOwner(), new ClearAppDialogUpdater(alertDialogHolder, 0));
        alertDialogHolder.setClickListener(new ClickHandler(this, 3));
        AlertDialogBinding views = alertDialogHolder.binding;
        views.cancelButton.setVisibility(View.VISIBLE);
        views.cancelButton.setOnClickListener(new ClickHandler(alertDialogHolder, 2));
        alertDialogHolder.refreshViews();
    }
}
