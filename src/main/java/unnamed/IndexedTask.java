package unnamed;

/**
 * A pool factory chosen by kind; kind 18 serves the decode-job pool of a {@link StatusLine} of
 * kind 2 (the image loader's decode-job factory, 150 jobs at most): each call makes a new,
 * unbound job.
 */
public final class IndexedTask implements ResourceFactory {
    public final int kind;
    public final Object owner;

    public IndexedTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object create() {
        if (kind == 18) {
            return new DecodeJob(null, null);
        }
        throw new IllegalStateException("No pool factory of kind " + kind);
    }
}
