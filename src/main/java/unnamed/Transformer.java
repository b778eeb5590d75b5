package unnamed;

public interface Transformer {
    /**
     * Implementations return a pool built from the input pool and the options.
     */
    ArrayPool combine(ArrayPool arrayPool, Options options);
}
