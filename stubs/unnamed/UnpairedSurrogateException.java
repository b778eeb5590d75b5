package unnamed;

/**
 * Replacement for protobuf's package-private Utf8.UnpairedSurrogateException: a high or low
 * surrogate without its pair, found while encoding text as UTF-8.
 */
public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
