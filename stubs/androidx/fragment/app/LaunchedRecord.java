package androidx.fragment.app;

/**
 * Not part of AndroidX Fragment: a view, for code outside the package, of FragmentManager's
 * package-private record of an activity that a fragment started for a result
 * (LaunchedFragmentInfo: the fragment's who and the request code), with the package-private
 * members that deliver the result: the newest record (mLaunchedFragments.pollLast), and the
 * fragment by its who (the fragment store's findFragmentByWho).
 */
public final class LaunchedRecord {
    public final String fragmentWho;
    public final int requestCode;

    private LaunchedRecord(String fragmentWho, int requestCode) {
        this.fragmentWho = fragmentWho;
        this.requestCode = requestCode;
    }

    /** Removes and returns the newest launch record, null when there is none. */
    public static LaunchedRecord pollLast(FragmentManager manager) {
        FragmentManager.LaunchedFragmentInfo info = manager.mLaunchedFragments.pollLast();
        return info == null ? null : new LaunchedRecord(info.mWho, info.mRequestCode);
    }

    public static Fragment findFragmentByWho(FragmentManager manager, String who) {
        return manager.getFragmentStore().findFragmentByWho(who);
    }
}
