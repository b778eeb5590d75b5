/*
 * Gives a Fragment-hosted component its own lifecycle, saved-state registry and ViewModel store,
 * all set up lazily on first access. Each owner getter calls ensureInitialized, which builds the
 * LifecycleRegistry and the saved-state controller once, attaches the controller and then runs
 * initCallback. ViewModel creation relies on the host Fragment: its default factory is reused, and
 * the creation extras name the host as the saved-state owner and this object as the store owner.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

public final class ComponentLifecycleOwner implements HasDefaultViewModelProviderFactory, SavedStateRegistryOwner, ViewModelStoreOwner {
    /**
     * Null until the first ensureInitialized. handleLifecycleEvent uses it without making that
     * call, so a getter must run before any event is forwarded.
     */
    public LifecycleRegistry lifecycleRegistry = null;
    public SavedStateRegistryController savedStateRegistryController = null;
    public final Fragment host;
    public final ViewModelStore viewModelStore;
    public final SwitchRunnable initCallback;

    public ComponentLifecycleOwner(Fragment host, ViewModelStore viewModelStore, SwitchRunnable initCallback) {
        this.host = host;
        this.viewModelStore = viewModelStore;
        this.initCallback = initCallback;
    }

    public final void handleLifecycleEvent(Lifecycle.Event event) {
        lifecycleRegistry.handleLifecycleEvent(event);
    }

    /**
     * Repeat calls do nothing: only the call that finds the registry null builds state and runs
     * initCallback. The registry must be set before performAttach, because attaching reads this
     * owner's lifecycle through getLifecycle; that re-entry finds the field non-null and returns
     * instead of recursing.
     */
    public final void ensureInitialized() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
            // create() attaches the Recreator on performAttach, as the newer API's onAttach does.
            savedStateRegistryController = SavedStateRegistryController.create(this);
            savedStateRegistryController.performAttach();
            initCallback.run();
        }
    }

    /**
     * Collects the extras that ViewModel factories read: the Application when one is found, the
     * saved-state and store owners, and the host's arguments when present.
     */
    @Override
    public final CreationExtras getDefaultViewModelCreationExtras() {
        Fragment host = this.host;
        Application application = null;
        Context context = host.requireContext().getApplicationContext();
        // Unwraps base contexts until an Application appears. If the chain reaches a non-wrapper
        // first, application stays null and its key is left out.
        while (context instanceof ContextWrapper) {
            if (context instanceof Application) {
                application = (Application) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        MutableCreationExtras extras = new MutableCreationExtras();
        if (application != null) {
            extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, application);
        }
        // The host Fragment owns the saved state while this object owns the store, so
        // SavedStateHandle data follows the host but ViewModels live in viewModelStore.
        extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, host);
        extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, this);
        Bundle arguments = host.getArguments();
        if (arguments != null) {
            extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, arguments);
        }
        return extras;
    }

    /** The host Fragment's default factory, since the host supplies the saved state. */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return host.getDefaultViewModelProviderFactory();
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        ensureInitialized();
        return viewModelStore;
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        ensureInitialized();
        return savedStateRegistryController.getSavedStateRegistry();
    }

    @Override
    public final Lifecycle getLifecycle() {
        ensureInitialized();
        return lifecycleRegistry;
    }
}
