package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment over a view binding: the subclass inflates the binding and builds the dialog
 * around its root; onBindingCreated runs once the fragment's view exists (so its view lifecycle
 * owner can be observed), onBindingDestroyed when that view goes.
 */
public abstract class BaseBindingDialog<B extends LayoutBinding, D extends Dialog> extends DialogFragment {
    private LayoutBinding binding;

    public abstract D createDialog(LayoutBinding binding);

    public abstract LayoutBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void onBindingCreated(LayoutBinding binding, D dialog);

    public abstract void onBindingDestroyed(LayoutBinding binding, D dialog);

    /** The binding of the current view; there is none before the dialog is made or after the view is gone. */
    public final LayoutBinding getBinding() {
        LayoutBinding current = binding;
        if (current == null) {
            throw new IllegalStateException("Binding is only available between onCreateDialog and onDestroyView");
        }
        return current;
    }

    public final LayoutBinding requireBinding() {
        return getBinding();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getLayoutInflater() would ask for the dialog again, so the inflater comes from the context.
        binding = createBinding(LayoutInflater.from(requireContext()), null);
        return createDialog(binding);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = binding.getRoot();
        // The dialog already holds the root as its content; DialogFragment sets the fragment's
        // view as the dialog's content itself, so the root is detached first.
        ViewParent parent = root.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(root);
        }
        return root;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBindingCreated(binding, (D) requireDialog());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDestroyView() {
        if (binding != null) {
            onBindingDestroyed(binding, (D) getDialog());
        }
        binding = null;
        super.onDestroyView();
    }
}
