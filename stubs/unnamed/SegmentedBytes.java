package unnamed;

/**
 * Stand-in for Okio's SegmentedByteString internals as the code reads them: the segments, and the
 * directory of their cumulative end offsets followed by their start positions.
 */
public final class SegmentedBytes {
    public final byte[][] segments;
    public final int[] directory;

    public SegmentedBytes(byte[][] segments, int[] directory) {
        this.segments = segments;
        this.directory = directory;
    }
}
