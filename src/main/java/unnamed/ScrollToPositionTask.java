package unnamed;

/** Scrolls the log list to a row once the pending updates are laid out. */
public final class ScrollToPositionTask implements Runnable {
    public final LoggerDialogFragment fragment;
    public final int position;

    public ScrollToPositionTask(LoggerDialogFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        if (fragment.getView() == null) {
            return;
        }
        ((LayoutLoggerBinding) fragment.getBinding()).logRecyclerView.scrollToPosition(position);
    }
}
