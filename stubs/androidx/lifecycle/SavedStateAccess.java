package androidx.lifecycle;

import androidx.savedstate.SavedStateRegistry;

/**
 * Not part of AndroidX Lifecycle: an accessor in its package for ViewModel's package-private tags
 * (getTag, which locks the tag map itself), and for what LegacySavedStateHandleController does
 * privately once it has attached a view model's saved-state handle (tryToAddRecreator): have the
 * registry run OnRecreation on its next recreation, at once or when the lifecycle starts.
 */
public final class SavedStateAccess {
    private SavedStateAccess() {
    }

    public static Object getTag(ViewModel viewModel, String key) {
        return viewModel.getTag(key);
    }

    public static void runOnNextRecreation(SavedStateRegistry registry) {
        registry.runOnNextRecreation(LegacySavedStateHandleController.OnRecreation.class);
    }

    /** An observer that, on the lifecycle's ON_START, removes itself and does runOnNextRecreation. */
    public static LifecycleEventObserver recreatorObserver(final Lifecycle lifecycle, final SavedStateRegistry registry) {
        return new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_START) {
                    lifecycle.removeObserver(this);
                    runOnNextRecreation(registry);
                }
            }
        };
    }
}
