package unnamed;

/**
 * Stand-in: a constant option holding one int value.
 */
public final class IntOption {
    public final int value;

    public IntOption(int value) {
        this.value = value;
    }
}
