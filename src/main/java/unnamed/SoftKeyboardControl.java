package unnamed;

/** Shows and hides the soft keyboard for an InsetsWindowController. */
public interface SoftKeyboardControl {
}
