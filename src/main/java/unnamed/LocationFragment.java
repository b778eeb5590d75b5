/*
 * Dialog fragment that holds an alert prompt and asks for the device's last known location. The
 * constructor sets up lazy preference and location view models and registers an activity-result
 * launcher while the fragment state still allows it. onCreate builds the prompt and passes it to
 * configureDialog, which observes strings and config through the lifecycle owner, and onDestroy
 * dismisses it. requestLocation closes the prompt and queries the fused location client.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.location.FusedLocationProviderClient;

import java.util.concurrent.atomic.AtomicReference;

public final class LocationFragment extends BaseDialogFragment {
    public final kotlin.Lazy viewModel;
    public final LazyValue locationViewModel;
    public final LazyValue<LocationSendState> activityLauncher;
    public final ResultLauncher activityResultLauncher;

    public LocationFragment() {
        // deny later casts this lazy value to PreferenceStore.
        this.viewModel = Lazies.lazy(1, new FragmentLazyInit(this, 5));
        LocationLazyInit activityInit = new LocationLazyInit(this, 0);
        this.activityLauncher = new LazyValue(activityInit);
        LocationLazyInit locationInit = new LocationLazyInit(this, 1);
        this.locationViewModel = new LazyValue(locationInit);
        ResultContract contract = new ResultContract(1);
        FragmentCallback callback = new FragmentCallback(7, this);
        ValueHolder valueHolder = new ValueHolder(this);
        // Registration is allowed only while state is at most 1; any later state falls through to
        // the illegal-state failure.
        if (state <= 1) {
            AtomicReference atomicReference = new AtomicReference();
            ResultRegistration registration = new ResultRegistration(this, valueHolder, atomicReference, contract, callback);
            // Register now if the fragment is already past its initial state, otherwise once it attaches
            if (state >= 0) {
                registration.register();
            } else {
                preAttachListeners.add(registration);
            }
            // The launcher and the registration share the same AtomicReference.
            this.activityResultLauncher = new ResultLauncher(atomicReference);
            return;
        }
        Fail.illegalState("Fragment ", this, " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        throw null;
    }

    @Override
    public final void configureDialog(AlertDialogHolder dialog) {
        dialog.create();
        Strings strings = Strings.INSTANCE;
        // Variant 1 observes the strings and variant 0 the config store, each through the
        // fragment's lifecycle owner.
        CloseUtils.observeStrings(lifecycleOwner(), new LocationPermissionTask(this, 1));
        ConfigStore styles = AppConfig.store;
        CloseUtils.observeConfigStore(lifecycleOwner(), new LocationPermissionTask(this, 0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The prompt shows only when the send-location check (LocationPermissionTask 0) asks, not
        // on start as a dialog fragment's dialog does; it closes with the fragment.
        setShowsDialog(false);
        AlertDialogHolder prompt = new AlertDialogHolder(requireContext());
        // Stored in the inherited dialog field so that requestLocation and onDestroy dismiss this
        // same prompt.
        this.dialog = prompt;
        configureDialog(prompt);
    }

    @Override
    public void onDestroy() {
        this.dialog.dismiss();
        super.onDestroy();
    }

    /** Records the user's no to the location, which the send-location check (LocationPermissionTask 0) reads. */
    public static void deny(LocationFragment fragment) {
        ((PreferenceStore) fragment.viewModel.getValue()).putBoolean("PERMISSION_LOCATION_DENIED", true);
    }

    public final void requestLocation() {
        AlertDialogHolder dialog = (AlertDialogHolder) this.dialog;
        // The dialog field may still be null, for instance before onCreate has run, so dismissal
        // is skipped in that case.
        if (dialog != null) {
            dialog.dismiss();
        }
        LocationViewModel model = (LocationViewModel) this.locationViewModel.getValue();
        try {
            FusedLocationProviderClient client = model.client;
            // Only the last known location is requested; the result arrives asynchronously at
            // LocationResultListener variant 0, which holds the view model.
            client.getLastLocation().addOnSuccessListener(new LocationResultListener(model, 0));
            return;
        } catch (SecurityException e) {
            Log.e("LOCATION", "Location permission revoked", e);
            return;
        }
    }
}
