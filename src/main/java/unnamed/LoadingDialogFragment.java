/*
 * Calls create() on the dialog holder, makes it non-cancelable, then registers a callback bound to
 * the holder and this fragment against its lifecycle owner.
 */
package unnamed;

public final class LoadingDialogFragment extends BaseDialogFragment {
    
    @Override
    public final void configureDialog(AlertDialogHolder holder) {
        holder.create();
        holder.setCancelable(false);
        CloseUtils.observeConfigStore(lifecycleOwner(), new DispatchLambda2(2, holder, this));
    }
}
