package unnamed;

/** The stored cooldown: its seconds as stored (count) and the same time shown as HH:MM:SS. */
public final class CooldownInfo {
    public final int count;
    public final String label;

    public CooldownInfo(int count, String label) {
        this.count = count;
        this.label = label;
    }
}
