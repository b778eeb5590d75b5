/*
 * Holds the androidx.work log tag "InputMerger" with its prefix, computed once at class load.
 */
package unnamed;

public abstract class InputMergerTags {

    public static final String TAG;

    static {
        String tagWithPrefix = androidx.work.Logger.tagWithPrefix("InputMerger");
        TAG = tagWithPrefix;
    }
}
