package unnamed;

/** Replacement for the private log tag of WorkManager's network request constraint controller. */
public final class ConstraintTags {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("NetworkRequestConstraintController");

    private ConstraintTags() {
    }
}
