package unnamed;

/**
 * A helper that its callers only build, each with the number of the role it plays: 0
 * (StringPair.EMPTY), 25 (CloseableHolder's LRU index), 28 (StateHolder3's cache) and 29 (the
 * third part of the source that ComponentHost kind 10 builds). No caller reads a member of it yet,
 * so it keeps only that number.
 */
public final class SessionHelper {
    public final int kind;

    public SessionHelper(int kind) {
        this.kind = kind;
    }
}
