package unnamed

/**
 * The confirm dialogs' action. The class itself (its companion) is the event that an EventDialog's
 * button posts on the screen's EventBus (DialogClickListener case 2), beside ClearAction and
 * ResetAction; an instance is step [kind] of [owner]'s confirm, run with its ActionArgs
 * (ClickHandler case 0 runs step 2 of a ConfirmDialogFragment after marking its alert busy).
 */
class DialogAction(@JvmField val owner: Any?, @JvmField val kind: Int) : (ActionArgs) -> Unit {

    override fun invoke(args: ActionArgs) {
        // Step 2, the last: the confirmed request is handed on, so the busy dialog closes.
        (owner as ConfirmDialogFragment).dismissAllowingStateLoss()
    }

    /** The event posted on the EventBus. */
    companion object
}

/** The arguments that a DialogAction step runs with; a confirm passes none. */
class ActionArgs
