package unnamed;

/**
 * The confirm dialog's request launcher (ConfirmDialogFragment.launcher). ClickHandler only makes
 * sure that it exists before the confirm step runs; nothing else reads it.
 */
public final class RequestLauncher {
}
