package unnamed;

/**
 * Stand-in for DataStore's Preferences.Pair, a key with its value; the code only makes an empty
 * array of them.
 */
public final class PrefPair {
    public final Object key;
    public final Object value;

    public PrefPair(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
