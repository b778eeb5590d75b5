/*
 * Forwards launch and getContract to the launcher that ResultRegistration put in the shared
 * AtomicReference, throwing IllegalStateException while it is empty. unregister takes the delegate
 * out and unregisters it, so a second unregister does nothing and later launches fail as before
 * registration.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The launcher a fragment gets when it registers for a result in its constructor: it launches
 * through the registry's launcher, which the shared reference holds once the fragment attached.
 */
public final class ResultLauncher extends ActivityResultLauncher<Object> {
    /**
     * Shared with ResultRegistration, which fills it in register(); empty before that and after
     * unregister.
     */
    public final AtomicReference reference;

    public ResultLauncher(AtomicReference reference) {
        this.reference = reference;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void launch(Object input, ActivityOptionsCompat options) {
        ActivityResultLauncher<Object> delegate = (ActivityResultLauncher<Object>) reference.get();
        if (delegate == null) {
            throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        }
        delegate.launch(input, options);
    }

    @Override
    public final void unregister() {
        // getAndSet empties the reference in one step, so concurrent unregister calls unregister
        // the delegate once.
        ActivityResultLauncher<?> delegate = (ActivityResultLauncher<?>) reference.getAndSet(null);
        if (delegate != null) {
            delegate.unregister();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final ActivityResultContract<Object, ?> getContract() {
        ActivityResultLauncher<Object> delegate = (ActivityResultLauncher<Object>) reference.get();
        if (delegate == null) {
            throw new IllegalStateException("Operation cannot be started before fragment is in created state");
        }
        return delegate.getContract();
    }
}
