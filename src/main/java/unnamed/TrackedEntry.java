package unnamed;

/** An entry that WeakEntryRef refers to weakly; nothing reads members of it through this type. */
public class TrackedEntry {
}
