package unnamed;

/**
 * Stand-in for Glide's ByteArrayLoader: loads a byte array model as the data that its converter
 * option names.
 */
public final class OptionLoader implements DataLoader {
    public final int kind;
    public final LoaderOption option;

    public OptionLoader(int kind, LoaderOption option) {
        this.kind = kind;
        this.option = option;
    }
}
