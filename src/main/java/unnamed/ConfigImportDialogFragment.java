/*
 * Shows a confirmation dialog for importing a configuration and keeps it in step with a view model
 * that belongs to the host activity. configureDialog sets the texts, wires the confirm, cancel and
 * dismiss handlers, and shows the cancel button and status view. It then subscribes to three
 * states of that view model, so later changes to each one update the same dialog holder.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import vpn.mz.app.br.R;

public final class ConfigImportDialogFragment extends BaseDialogFragment implements ConfigStateOwnerProducer {
    public SessionRequest binding;
    public final Lazy viewModelLazy;
    public final Lazy stateLazy;

    public ConfigImportDialogFragment() {
        ComponentProvider ownerProvider = new ComponentProvider(8, this);
        // The view model is built only on the first getValue call, which happens in getViewModel.
        this.viewModelLazy = Lazies.lazy(3, new ComponentProvider(null, ownerProvider, 9));
        this.stateLazy = Lazies.lazy(1, new StateInitializer(this, 4));
    }

    /** The view model is the activity's, shared with the main screen. */
    @Override
    public final ViewModelStoreOwner getOwner() {
        return requireActivity();
    }

    /**
     * Every call returns the single instance held by viewModelLazy, cast to SessionController.
     */
    public final SessionController getViewModel() {
        return (SessionController) this.viewModelLazy.getValue();
    }

    @Override
    public final void configureDialog(AlertDialogHolder alertDialogHolder) {
        alertDialogHolder.setTitle(localized(R.string.config_import_title));
        alertDialogHolder.setMessage(localized(R.string.config_import_message));
        alertDialogHolder.setButtonText(localized(R.string.config_import_confirm));
        String cancelText = localized(R.string.config_import_cancel);
        // The cancel button is not handled by the holder's own setters, so its text, visibility
        // and listener are set directly on the binding.
        AlertDialogBinding views = alertDialogHolder.binding;
        views.cancelButton.setText(ClipboardHelper2.toDisplayText(cancelText));
        alertDialogHolder.setClickListener(new ClickHandler(this, 1));
        DialogClickListener cancelListener = new DialogClickListener(3, this, alertDialogHolder);
        views.cancelButton.setVisibility(View.VISIBLE);
        views.cancelButton.setOnClickListener(cancelListener);
        alertDialogHolder.setOnDismissListener(new DialogDismissListener(this, 1));
        alertDialogHolder.refreshViews();
        views.statusView.setVisibility(View.VISIBLE);
        // All three observers are registered against lifecycleOwner(), and each wraps an updater
        // that writes into this alertDialogHolder.
        getViewModel().importState.observe(lifecycleOwner(), new ObserverAdapter(new DialogStateUpdater(this, alertDialogHolder, 0), 2));
        getViewModel().progressState.observe(lifecycleOwner(), new ObserverAdapter(new ClearAppDialogUpdater(alertDialogHolder, 1), 2));
        getViewModel().resultState.observe(lifecycleOwner(), new ObserverAdapter(new DialogStateUpdater(this, alertDialogHolder, 1), 2));
    }
}
