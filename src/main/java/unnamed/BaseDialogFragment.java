package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * A dialog fragment shown as the app's alert ({@link AlertDialogHolder}): the subclass fills the
 * alert in configureDialog. It has no view of its own, so what it observes follows the fragment's
 * lifecycle.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /** The alert shown, once onCreateDialog made it. */
    public Dialog dialog;
    /** How far the fragment got: -1 constructed, 0 attached, 1 created. */
    public int state = -1;
    /** Result registrations made before the fragment was attached; they register on attach. */
    public final ArrayList<ResultRegistration> preAttachListeners = new ArrayList<>();

    public abstract void configureDialog(AlertDialogHolder dialog);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        state = 0;
        for (ResultRegistration registration : preAttachListeners) {
            registration.register();
        }
        preAttachListeners.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = 1;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialogHolder holder = new AlertDialogHolder(requireContext());
        this.dialog = holder;
        configureDialog(holder);
        return holder;
    }

    /** The owner that observers of this dialog are bound to. */
    public final LifecycleOwner lifecycleOwner() {
        return this;
    }

    public final String localized(int resId) {
        return getString(resId);
    }

    public final LifecycleCoroutineScope getScope() {
        return LifecycleOwnerKt.getLifecycleScope(this);
    }

    /** The context while attached, else null. */
    public final Context currentContext() {
        return getContext();
    }
}
