package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A fragment's pending registration for a result: once the fragment is attached, register()
 * registers the contract and callback with the activity's result registry, for the fragment's
 * lifecycle, and puts the registry's launcher in the shared reference.
 */
public final class ResultRegistration {
    private static final AtomicInteger nextRequest = new AtomicInteger();

    public final Fragment fragment;
    /** What the fragment passed to find its registry; the activity's registry is the one used. */
    public final Object registryProvider;
    public final AtomicReference reference;
    public final ResultContract contract;
    public final ActivityResultCallback callback;

    public ResultRegistration(Fragment fragment, Object registryProvider, AtomicReference reference, ResultContract contract, ActivityResultCallback callback) {
        this.fragment = fragment;
        this.registryProvider = registryProvider;
        this.reference = reference;
        this.contract = contract;
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public final void register() {
        String key = "fragment_" + fragment.getClass().getName() + "_rq#" + nextRequest.getAndIncrement();
        ActivityResultRegistry registry = fragment.requireActivity().getActivityResultRegistry();
        reference.set(registry.register(key, fragment, contract, callback));
    }
}
