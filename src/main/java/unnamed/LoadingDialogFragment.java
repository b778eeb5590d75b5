package unnamed;

public final class LoadingDialogFragment extends BaseDialogFragment {
    
    @Override
    public final void onDialogReady(AppDialog holder) {
        holder.setup();
        holder.setCancelable(false);
        TaskDispatcher value = DispatcherProvider.current;
        // The dialog cannot be cancelled by the user, so it closes only through the launched task.
        CoroutineLauncher.launch(getScope(), new DialogTask(2, holder, this));
    }
}
