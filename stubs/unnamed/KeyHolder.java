package unnamed;

/**
 * Stand-in for a keyed entry of the crash reporter (the crash-reporting library is not served):
 * entries are ordered by their key.
 */
public final class KeyHolder {
    public final String key;

    public KeyHolder(String key) {
        this.key = key;
    }
}
