// Stand-in for androidx.activity.result.ActivityResultLauncher (activity 1.9.3) as the launcher copy
// (ActivityLauncher) extends it: launch with the input alone, and unregister.
package unnamed;

public abstract class LauncherBase {
    /** Starts the registered request with [input]. */
    public abstract void launch(Object input);

    /** Drops the launcher's key from its registry. */
    public abstract void unregister();
}
