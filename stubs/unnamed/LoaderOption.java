package unnamed;

/**
 * Stand-in for the converter that Glide's ByteArrayLoader takes; kind names the data class it
 * gives.
 */
public final class LoaderOption {
    public final int kind;

    public LoaderOption(int kind) {
        this.kind = kind;
    }
}
